package com.v3d.equalcore.internal.kpi.part;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.v3d.equalcore.NumericUtils;
import com.v3d.equalcore.internal.kpi.enums.EQDirection;

import java.io.Serializable;

/**
 * Histogram of throughput samples over 23 buckets, stored in one serialized column; the same array
 * holds either download or upload buckets depending on which add method feeds it.
 */
@DatabaseTable(tableName = EQHttpPercentile.TABLE_NAME)
public class EQHttpPercentile implements EQPercentileInterface, Serializable {

    public final static String TABLE_NAME = "http_percentiles";
    public final static String FIELD_ID = "http_percentile_id";
    
    /**
     * Class id serial
     */
    private static final long serialVersionUID = 1L;

    @DatabaseField(columnName = FIELD_ID, generatedId = true)
    private int mId;

    @DatabaseField(columnName = "http_percentile_array", dataType = DataType.SERIALIZABLE)
    private int[] mPercentile;
    
    /**
     * Fixed bucket count; populate, computeNewPercentile and toString all loop to this value, so
     * the array must never be shorter.
     */
    private final int SIZE_PERCENTILE = 23;	// 0 à 22  
    
    /**
     * Constructeur par defaut avec tableau percentiles à zero
     */
    public EQHttpPercentile()
    {
	mPercentile = new int[SIZE_PERCENTILE];
	
    }
    
    
    /**
     * Constructeur par copie de la chaine
     */
    public EQHttpPercentile(String percentilArray)
    {
	// Every path leaves a full 23-slot array, so an unparseable or null string yields all zeros
	// rather than a null field.
	mPercentile = new int[SIZE_PERCENTILE];
	
	if (percentilArray == null)
	{
	    return;
	}
	String[] tab = percentilArray.split(";");
		
	// Only strings with 1 to 23 fields are read, so a full 23-field string, as produced by toString,
	// is accepted.
	if ((tab.length <= 0) || (tab.length > SIZE_PERCENTILE))
	{
	    return;
	}
	
	int x = 0;
	for (String temp: tab)
	{
	    // Non-numeric fields are skipped but still consume their slot, so "3;x;5" gives buckets
	    // 0=3, 1=0, 2=5.
	    if (TextUtils.isDigitsOnly(temp))
	    {
		mPercentile[x] = Integer.parseInt(temp);
	    }
	    x++;
	}
    }
    
    /**
     * Add percentile dl or ul directly from double value
     * @param direction : EQDirection sens
     * @param bpsValue : double débit (en bps!)
     */
    public void addPerc(EQDirection direction, double bpsValue)
    {
    	// Only OUTGOING uses the upload scale; every other direction, including null-free unknown
    	// values, goes to the download scale.
    	if(direction == EQDirection.OUTGOING)
    	{
    		addPercUl(bpsValue);
    	}
    	else
    	{
    		addPercDl(bpsValue);
    	}
    }

    
    public void addPerc(EQDirection direction, long dataVolume, long duree)
    {
	if(direction == EQDirection.OUTGOING)
	{
		addPercUl(dataVolume,duree);
	}
	else
	{
		addPercDl(dataVolume,duree);
	}
	    
    }
    /**
     * Set percentile ul à la position donnée, verifie que la position ne dépasse pas le nombre de percentile max
     * @param position : int position à modifier.
     * @param value : int valeur à positionner
     */
    public void setPercUlAtIndex(int position, int value)
    {
    	// Only the upper bound is checked; a negative position still throws.
    	if (mPercentile.length > position)
    	{
    		mPercentile[position] = value;
    	}
    }
    
    /**
     * Set percentile dl à la position donnée, verifie que la position ne dépasse pas le nombre de percentile max
     * @param position : int position à modifier.
     * @param value : int valeur à positionner
     */
    public void setPercDlAtIndex(int position, int value)
    {
    	if (mPercentile.length > position)
    	{
    		mPercentile[position] = value;
    	}
    }
   
    /**
     * Add when downloading
     * ajout du débit download et incrémente le tableau des percentiles correspondant
     * @param bpsValue double (bps)
     */
    public void addPercDl(double bpsValue)
    {
    	// Zero and negative rates land in bucket 0; unlike addPercUl, a negative value is not
    	// counted as below 50.
    	if (bpsValue <= 0.0)
    	{
    		mPercentile[0]++;
    	}
    	else if (bpsValue < 50.0)
    	{
    		mPercentile[1]++;
    	}
    	else if ((bpsValue >= 50.0) && (bpsValue < 200.0))
    	{
    		mPercentile[2]++;
    	}
    	else if ((bpsValue >= 200.0) && (bpsValue < 500.0))
    	{
    		mPercentile[3]++;
    	}
    	else if ((bpsValue >= 500.0) && (bpsValue < 1000.0))
    	{
    		mPercentile[4]++;
    	}
    	else if ((bpsValue >= 1000.0) && (bpsValue < 2000.0))
    	{
    		mPercentile[5]++;
    	}
    	else if ((bpsValue >= 2000.0) && (bpsValue < 3000.0))
    	{
    		mPercentile[6]++;
    	}
    	else if ((bpsValue >= 3000.0) && (bpsValue < 4000.0))
    	{
    		mPercentile[7]++;
    	}
    	else if ((bpsValue >= 4000.0) && (bpsValue < 5000.0))
    	{
    		mPercentile[8]++;
    	}
    	else if ((bpsValue >= 5000.0) && (bpsValue < 7000.0))
    	{
    		mPercentile[9]++;
    	}
    	else if ((bpsValue >= 7000.0) && (bpsValue < 9000.0))
    	{
    		mPercentile[10]++;
    	}
    	else if ((bpsValue >= 9000.0) && (bpsValue < 11000.0))
    	{
    		mPercentile[11]++;
    	}
    	else if ((bpsValue >= 11000.0) && (bpsValue < 14000.0))
    	{
    		mPercentile[12]++;
    	}
    	else if ((bpsValue >= 14000.0) && (bpsValue < 17000.0))
    	{
    		mPercentile[13]++;
    	}
    	else if ((bpsValue >= 17000.0) && (bpsValue < 21000.0))
    	{
    		mPercentile[14]++;
    	}
    	else if ((bpsValue >= 21000.0) && (bpsValue < 50000.0))
    	{
    		mPercentile[15]++;
    	}
    	else if ((bpsValue >= 50000.0) && (bpsValue < 100000.0))
    	{
    		mPercentile[16]++;
    	}
    	else if ((bpsValue >= 100000.0) && (bpsValue < 150000.0))
    	{
    		mPercentile[17]++;
    	}
    	else if ((bpsValue >= 150000.0) && (bpsValue < 300000.0))
    	{
    		mPercentile[18]++;
    	}
    	else if ((bpsValue >= 300000.0) && (bpsValue < 500000.0))
    	{
    		mPercentile[19]++;
    	}
    	else if ((bpsValue >= 500000.0) && (bpsValue < 750000.0))
    	{
    		mPercentile[20]++;
    	}
    	else if ((bpsValue >= 750000.0) && (bpsValue < 1000000.0))
    	{
    		mPercentile[21]++;
    	}
    	else
    	{
    		// Everything from 1,000,000 bps up, and NaN, ends here.
    		mPercentile[22]++;
    	}
    	
    }
    /**
     * Add when downloading
     * ajout des datasize et duration, conversion en bps et abutage dans le tableau des percentiles correspondant
     * @param sizeInByte long
     * @param duration long
     */
    public void addPercDl(long sizeInByte, long duration)
    {
    	// The rate comes from bytes and duration via NumericUtils; its units and zero-duration
    	// handling decide which bucket is hit.
    	addPercDl(NumericUtils.bitsPerSecondDouble(sizeInByte, duration));
    }
    
    
    /**
     * Add when uploading
     * ajout du débit upload et incrémente le tableau des percentiles correspondant
     * @param bpsValue double (bps)
     */
    public void addPercUl(double bpsValue)
    {

    	// Exact equality: a negative rate fails this test and falls into bucket 1 as below 25.
    	if (bpsValue == 0)
    	{
    		mPercentile[0]++;
    	}
    	else if (bpsValue < 25)
    	{
    		mPercentile[1]++;
    	}
    	else if ((bpsValue >= 25) && (bpsValue < 70))
    	{
    		mPercentile[2]++;
    	}
    	else if ((bpsValue >= 70) && (bpsValue < 130))
    	{
    		mPercentile[3]++;
    	}
    	else if ((bpsValue >= 130) && (bpsValue < 250))
    	{
    		mPercentile[4]++;
    	}
    	else if ((bpsValue >= 250) && (bpsValue < 400))
    	{
    		mPercentile[5]++;
    	}
    	else if ((bpsValue >= 400) && (bpsValue < 800))
    	{
    		mPercentile[6]++;
    	}
    	else if ((bpsValue >= 800) && (bpsValue < 1000))
    	{
    		mPercentile[7]++;
    	}
    	else if ((bpsValue >= 1000) && (bpsValue < 1500))
    	{
    		mPercentile[8]++;
    	}
    	else if ((bpsValue >= 1500) && (bpsValue < 2000))
    	{
    		mPercentile[9]++;
    	}
    	else if ((bpsValue >= 2000) && (bpsValue < 2500))
    	{
    		mPercentile[10]++;
    	}
    	else if ((bpsValue >= 2500) && (bpsValue < 3000))
    	{
    		mPercentile[11]++;
    	}
    	else if ((bpsValue >= 3000) && (bpsValue < 4000))
    	{
    		mPercentile[12]++;
    	}
    	else if ((bpsValue >= 4000) && (bpsValue < 5000))
    	{
    		mPercentile[13]++;
    	}
    	else if ((bpsValue >= 5000) && (bpsValue < 6000))
    	{
    		mPercentile[14]++;
    	}
    	else if ((bpsValue >= 6000) && (bpsValue < 25000))
    	{
    		mPercentile[15]++;
    	}
    	else if ((bpsValue >= 25000) && (bpsValue < 50000))
    	{
    		mPercentile[16]++;
    	}
    	else if ((bpsValue >= 50000) && (bpsValue < 75000))
    	{
    		mPercentile[17]++;
    	}
    	else if ((bpsValue >= 75000) && (bpsValue < 100000))
    	{
    		mPercentile[18]++;
    	}
    	else if ((bpsValue >= 100000) && (bpsValue < 150000))
    	{
    		mPercentile[19]++;
    	}
    	else if ((bpsValue >= 150000) && (bpsValue < 200000))
    	{
    		mPercentile[20]++;
    	}
    	else
    	{
    		// Upload uses only buckets 0 to 21; bucket 22 is never incremented here, so it stays
    		// zero for upload-only data.
    		mPercentile[21]++;
    	}
    }
    
    /**
     * Add when uploading
     * ajout des datasize et duration, conversion en bps et abutage dans le tableau des percentiles correspondant
     * @param sizeInByte long
     * @param duration long
     */
    public void addPercUl(long sizeInByte, long duration)
    {
    	addPercUl(NumericUtils.bitsPerSecondDouble(sizeInByte, duration));
    }
    
    
    /** 
     * Retourne le percentile donné
     * @param percentile int
     * @return int valeur du percentile
     */
    public int getPercentile(int percentile)
    {
    	// The field is always set by the constructors, but an ORM load could leave it null; -1
    	// then marks no data. An out-of-range index still throws.
    	if (mPercentile != null)
    	{
    		return mPercentile[percentile];
    	}
    	else
    	{
    		return -1;
    	}
    }
    
    /** 
     * Retourne la valeur de la position demandée
     * @param iPos int
     */
	@Nullable
    public Integer getProtoPercentile(int iPos)
    {
    	// Returns null instead of throwing for indexes past the end; negative indexes still throw.
    	if (mPercentile != null && mPercentile.length > iPos)
    	{
    		return mPercentile[iPos];
    	}
    	return null;
    }
    
    /**
     * Return the list of percentiles
     * @return retourne le tableau de percentile
     */
    public int[] getPercentile()
    {
	return mPercentile;
    }
    
    /**
     * Permet d'ajouter des donnees a un tableau de long[] depuis le tableau mPercentile int[]
     */
    public void populate(long[] array)
    {
        // Adds counts into the caller's accumulator; shorter arrays are silently ignored rather
        // than partly filled.
        if (array.length >= SIZE_PERCENTILE)
        {
            for (int i = 0; i < SIZE_PERCENTILE; i++)
            {
                array[i] += mPercentile[i];
            }
        }
    }

    /**
     * Merges another histogram bucket by bucket; both must use the same direction scale for the
     * sums to mean anything.
     */
    public void computeNewPercentile(EQHttpPercentile percentile)
    {
        if (percentile != null)
        {
            for (int i = 0; i < SIZE_PERCENTILE; i++)
            {
                // If the other object's array is null, getPercentile returns -1 and each bucket is
                // decremented by one.
                this.mPercentile[i] += percentile.getPercentile(i);
            }
        }
    }


    /**
     * Return the request in string
     */
    @Override
    public String toString()
    {
	StringBuilder buffer = new StringBuilder();

	// Si on a des percentiles:
	if (mPercentile != null)
	{
            // Output has exactly 23 fields and 22 separators, e.g. "0;1;0;...;0".
            for (int i = 0; i < SIZE_PERCENTILE; i++)
            {
                buffer.append(mPercentile[i]);
                if (i < (SIZE_PERCENTILE - 1))
                {
                    buffer.append(";");
                }
            }
	}
	// Sinon on complete depuis le debut
	else
	{
            // Keeps the field count at 23 when there is no data: 22 separators and no values.
            for (int i=0; i < (SIZE_PERCENTILE - 1); i++)
            	{
                buffer.append(";");
            }
	}

        return buffer.toString();
    }

}
