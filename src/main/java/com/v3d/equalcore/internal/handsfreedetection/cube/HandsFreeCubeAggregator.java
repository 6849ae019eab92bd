/*
 * Stores hands-free detection models in a cube store and reads them back. insertModel logs each
 * model and inserts it with the key "DATE". During a voice call, the stored copy carries the radio
 * bearer generation as its network generation. Every insert shares one callback that logs errors
 * and successful row counts. fetchModels wraps the caller's filter so that each queried list is
 * normalized before the caller sees it, while queryModels and purgeModels pass straight through to
 * the store.
 */
package com.v3d.equalcore.internal.handsfreedetection.cube;

import androidx.annotation.NonNull;

import com.v3d.android.library.logger.EQLog;
import com.v3d.equalcore.CubeTable;
import com.v3d.equalcore.HandsFreeConfig;
import com.v3d.equalcore.HandsFreeDetectionCubeStore;
import com.v3d.equalcore.KpiMarker;
import com.v3d.equalcore.ObjectFilter;
import com.v3d.equalcore.external.manager.result.enums.EQNetworkGeneration;
import com.v3d.equalcore.external.manager.result.enums.HandsFreeVoiceStatus;

import java.util.ArrayList;
import java.util.List;

public class HandsFreeCubeAggregator {

  /** Settings for HandsFree voice call */
  private final HandsFreeConfig settings;

  /** Local reference to internal cube store */
  private final HandsFreeDetectionCubeStore cubeStore;

  /** Callback logging the result of cube insertions */
  private final InsertCallback insertCallback = new InsertCallback();

  public HandsFreeCubeAggregator(
      HandsFreeConfig settings, HandsFreeDetectionCubeStore cubeStoreIn) {
    this.settings = settings;
    this.cubeStore = cubeStoreIn;
  }

  public void insertModel(@NonNull HandsFreeDetectionModel model) {

    EQLog.v("HandsFreeCubeAggregator", "Cube Insertion status : " + model.toString());
    //During a voice call, the network generation is replaced
    //by the radio bearer generation before insertion.
    if (model.getCallStatus() == HandsFreeVoiceStatus.DURING_VOICE_CALL) {

      EQNetworkGeneration hyper = model.getRadioBearerGeneration();
      // The store receives a model rebuilt through newBuilder with this field set, not the model
      // that was passed in.
      HandsFreeDetectionModel newModel = model.newBuilder().setNetworkGeneration(hyper).build();

      cubeStore.insert(newModel, "DATE", insertCallback);
    } else {

      // Outside a voice call the model is inserted as given, with its own network generation.
      cubeStore.insert(model, "DATE", insertCallback);
    }
  }

  /**
   * Normalize the network generation of the given models.
   *
   * @param models data to convert
   * @return list of converted models
   */
  private List<HandsFreeDetectionModel> normalizeNetworkGeneration(
      @NonNull List<HandsFreeDetectionModel> models) {

    /*
     * Normalize network fields if necessary
     */
    if (settings.getNormalizationMode() == 1) {

      /*
       * Normalize necessary
       */
      List<HandsFreeDetectionModel> aggList = new ArrayList<>();

      // Normalization applies only when the mode is 1. A NORM_5G, NORM_4G, NORM_3G, NORM_2G or
      // NORM_GSM model is rebuilt as NORM_GSM, so a NORM_4G entry comes out as NORM_GSM. Any other
      // generation is added unchanged. A new list is returned, and in other modes the input list
      // itself comes back.
      for (HandsFreeDetectionModel det : models) {
        HandsFreeDetectionModel.Builder builder;
        switch (det.getNetworkGeneration()) {
          case NORM_5G:
          case NORM_4G:
          case NORM_3G:
          case NORM_2G:
          case NORM_GSM:
            builder = det.newBuilder().setNetworkGeneration(EQNetworkGeneration.NORM_GSM);
            det = builder.build();
            break;
          default: // NO OP
        }
        aggList.add(det);
      }

      return aggList;
    } else {

      /*
       * No normalization necessary, direct return
       */
      return models;
    }
  }

  // Simple insertion callback
  private class InsertCallback extends CubeTable.UpdateCallback {
    @Override
    public void onError(String err) {
      // The base callback handles the error first, and the message is then logged as a warning.
      super.onError(err);
      EQLog.w("HandsFreeCubeAggregator", err);
    }

    @Override
    public void onUpdateComplete(KpiMarker origin, long nbrLines) {
      super.onUpdateComplete(origin, nbrLines);
      // A completed update that touched zero lines is not logged.
      if (nbrLines > 0) {
        EQLog.d(
            "HandsFreeCubeAggregator",
            "Insertion succeeded into " + cubeStore.getTableName() + " of " + origin);
      }
    }
  }

  public void fetchModels(Long dateType, @NonNull final ObjectFilter<List<HandsFreeDetectionModel>> filter) {
    // The wrapper passes the normalized list to the caller's filter and ignores its answer. accept
    // always returns false to the store.
    final ObjectFilter<List<HandsFreeDetectionModel>> normalizeFilter = new ObjectFilter<List<HandsFreeDetectionModel>>() {
      @Override
      public boolean accept(List<HandsFreeDetectionModel> value) {
        filter.accept(normalizeNetworkGeneration(value));
        return false;
      }
    };
    // The query runs from 0 up to dateType, so dateType acts as the upper date bound and every
    // earlier row is included.
    queryModels(Long.valueOf(0), dateType, normalizeFilter);
  }

  public void queryModels(Long minDate, Long maxDate, @NonNull ObjectFilter<List<HandsFreeDetectionModel>> filter) {
    cubeStore.query(minDate, maxDate, filter);
  }

  public void purgeModels(Long minDate) {
    // Only a minimum date is given, and the second purge argument is always null.
    cubeStore.purge(minDate, null);
  }
}
