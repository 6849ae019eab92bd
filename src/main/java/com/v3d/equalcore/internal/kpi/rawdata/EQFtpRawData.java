package com.v3d.equalcore.internal.kpi.rawdata;

import com.v3d.equalcore.NumericUtils;

/**
 * Raw data of FTP download
 **/
public class EQFtpRawData extends EQThroughputRawData
{

    //Serialize.
    private static final long serialVersionUID = 1L;

    /**
     * Total bytes transferred
     */
    private Long mTotalBytesTransferred = null;
    
    /**
     * Bytes transfered
     */
    
    
    /**
     * Total time (in ms)
     */
    private Long mTotalTime = null;
    
    /**
     * Activity time (in ms)
     */
    
    /**
     * RTT TCP
     */
    private Long mRTT = null;




    /**
     * The id is a fixed -1 for every instance, so it cannot tell two FTP raw data objects apart.
     */
    @Override
    public int getId() {
        return -1;
    }
    
    
    /**
     * @return the rTT
     */
    public Long getRTT() 
    {
        // An unset RTT reads as 0, so callers cannot tell a missing RTT from a measured zero.
        if(mRTT!= null)
        {
            return mRTT;
        }
        else
        {
            return 0L;
        }
    }

    public Double getThroughput() {
        double toReturn = 0.0;
        if (getBytesTransfered() != null && getActivityTime() != null) {
            // Both values must be present, or the result falls back to 0.0 instead of null.
            return NumericUtils.bitsPerSecondDouble(getBytesTransfered(), getActivityTime());
        }
        return toReturn;
    }
    
    /**
     * @return the mTotalBytesTransferred
     */
    public long getTotalBytesTransferred() {
        // The return type is a primitive long, so null cannot come back; unset reads as 0.
        if(mTotalBytesTransferred!= null)
        {
            return mTotalBytesTransferred;
        }
        else
        {
            return 0L;
        }
    }
    
    /**
     * @return the mTotalTime
     */
    public Long getTotalTime() 
    {
        if(mTotalTime!= null)
        {
            return mTotalTime;
        }
        else
        {
            return 0L;
        }
    }


    /**
     * @param mRTT the mRTT to set
     */
    public void setRTT(Long mRTT) {
        this.mRTT = mRTT;
    }
    
    /**
     * @param mTotalBytesTransferred the mTotalBytesTransferred to set
     */
    public void setTotalBytesTransferred(Long mTotalBytesTransferred) {
        this.mTotalBytesTransferred = mTotalBytesTransferred;
    }
    

    /**
     * @param mTotalTime the mTotalTime to set
     */
    public void setTotalTime(Long mTotalTime) {
        this.mTotalTime = mTotalTime;
    }
    
    

}
