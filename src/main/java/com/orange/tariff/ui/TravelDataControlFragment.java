/*
 * Shows one TravelDataModel's amount over a star image, with a currency symbol chosen from the
 * model's unit. A caller passes a scroll offset to setWidth, setCurrencyColor and setStarAlpha,
 * which scale the views and tint the currency text and star background. The amount's text size is
 * picked from its character count and converted to pixels with the screen density. The model
 * survives recreation through saved state under the key "travelDataModel". The euro symbol comes
 * from the static TravelDataControl.EURO.
 */
package com.orange.tariff.ui;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.orange.models.TravelDataModel;
import com.orange.myorange.obe.R;

/**
 * Displays the amount and currency of a travel data item.
 */
@SuppressLint({"NewApi","ValidFragment"})
public class TravelDataControlFragment extends Fragment {
    public TextView amountText;
    public TextView currencyText;
    public ImageView starImage;
    public TravelDataModel travelDataModel;
    public View rootView;
    // Taken from the currency view's layout params; setWidth derives all three view sizes from it.
    public float baseWidth;
    public int starRed;
    public int starGreen;
    public int starBlue;
    public int scaledWidth;
    public float amountTextSize;
    public float currencyTextSize;
    public float density;


    // The system recreates the fragment through this constructor; the model comes back from the
    // saved state in onCreate.
    public TravelDataControlFragment(){
    }

    // Takes its model directly, which is why ValidFragment is suppressed.
    public TravelDataControlFragment(TravelDataModel travelDataModel){
        this.travelDataModel = travelDataModel;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            travelDataModel = (TravelDataModel) savedInstanceState.getSerializable("travelDataModel");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("travelDataModel", travelDataModel);
    }

    public TravelDataModel getTravelDataModel() {
        return travelDataModel;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.travel_data_control_item, container, false);

        amountText = rootView.findViewById(R.id.textStar);
        currencyText = rootView.findViewById(R.id.textCurrency);
        starImage = rootView.findViewById(R.id.imgStarGreen);

        baseWidth = currencyText.getLayoutParams().width;
        currencyTextSize = currencyText.getTextSize();

        amountText.setText(travelDataModel.getAmount());

        density = getResources().getDisplayMetrics().density;

        // Size by amount length: up to 3 characters 75, 4 gives 65, 5 gives 50, 6 gives 40, 7
        // gives 30, longer keeps 20; multiplied by density, "1000" at density 2 becomes 130 px.
        amountTextSize = 20;
        switch (amountText.getText().toString().length()) {
            case 0:
            case 1:
            case 2:
            case 3:
                amountTextSize = 75;
                break;
            case 4:
                amountTextSize = 65;
                break;
            case 5:
                amountTextSize = 50;
                break;
            case 6:
                amountTextSize = 40;
                break;
            case 7:
                amountTextSize = 30;
                break;
        }

        amountTextSize = amountTextSize * density;

        // Starts at the minimum scale setWidth allows.
        setWidth(0.8f);

        // The unit is matched by substring, and any other unit shows no currency symbol.
        if(travelDataModel.getUnit().contains("EURO")){
            currencyText.setText(TravelDataControl.EURO);
        } else if (travelDataModel.getUnit().contains("DOLLAR")){
            currencyText.setText("$");
        }else{
            currencyText.setText("");
        }

        return rootView;
    }

    /**
     * Changes the currency text color according to the scroll offset.
     * @param offset the current scroll offset.
     */
    public void setCurrencyColor(float offset){
        // These views are null until onCreateView, so earlier calls are ignored.
        if(currencyText == null) {
            return;
        }
        int textColorRedEnd = getColorFromOffset(offset, 173, 23);
        int textColorGreen = getColorFromOffset(offset, 174, 84);
        int textColorBlue = getColorFromOffset(offset, 179, 30);

        currencyText.setTextColor(Color.rgb(textColorRedEnd, textColorGreen, textColorBlue));

    }

    /**
     * Changes the star background color according to the scroll offset.
     * @param offset the current scroll offset.
     */
    public void setStarAlpha(float offset){
        if(starImage == null) {
            return;
        }

        starRed = getColorFromOffset(offset, 41, 38);
        starGreen = getColorFromOffset(offset, 43, 147);
        starBlue = getColorFromOffset(offset, 50, 51);

        starImage.setBackgroundColor(Color.rgb(starRed, starGreen, starBlue));
    }

    // Linear interpolation: offset 0 gives colorStart and 1 gives colorEnd; for offset 0.5, 173 to
    // 23 gives (int)(-75) + 173 = 98. Offsets outside 0 to 1 fall outside that range.
    public int getColorFromOffset(double offset, int colorStart, int colorEnd){
        return ((int) (offset * 100.0 * ((colorEnd - colorStart) / 100.0))) + colorStart;
    }

    public void setTravelDataModel(TravelDataModel travelDataModel) {
        this.travelDataModel = travelDataModel;
    }

    public void setWidth(float currentOffset){
        if(starImage != null && currencyText != null && amountText != null){
            // Scale is floored at 0.8; with baseWidth 100 and offset 0.5, each view becomes an 80
            // px square and an amount size of 150 px becomes 120 px.
            if(currentOffset < 0.8) currentOffset = 0.8f;
            scaledWidth = (int)(baseWidth * currentOffset);

            starImage.setLayoutParams(new RelativeLayout.LayoutParams(scaledWidth,
                    scaledWidth));
            amountText.setLayoutParams(new RelativeLayout.LayoutParams(scaledWidth,
                    scaledWidth));

            currencyText.setLayoutParams(new RelativeLayout.LayoutParams(scaledWidth,
                    scaledWidth));

            // scaledWidth is reused for each result and ends holding the currency text size.
            scaledWidth = (int) (amountTextSize * currentOffset);
            amountText.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaledWidth);

            scaledWidth = (int) (currencyTextSize * currentOffset);
            currencyText.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaledWidth);
        }
    }
}
