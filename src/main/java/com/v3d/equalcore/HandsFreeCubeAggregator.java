/*
 * Stores hands-free detection models through the cube database, always updating on the DATE
 * column. During a voice call, the model's network generation is first replaced by its radio
 * bearer generation.
 */
package com.v3d.equalcore;

import com.v3d.android.library.logger.EQLog;
import com.v3d.equalcore.external.manager.result.enums.EQNetworkGeneration;
import com.v3d.equalcore.external.manager.result.enums.HandsFreeVoiceStatus;
import com.v3d.equalcore.internal.handsfreedetection.cube.HandsFreeDetectionModel;

public class HandsFreeCubeAggregator {

  public final HandsFreeConfig cubeStore;
  public final HandsFreeDetectionCubeDatabase cubeWriter;

  public HandsFreeCubeAggregator(
      HandsFreeConfig cubeStore, HandsFreeDetectionCubeDatabase cubeWriter) {
    this.cubeStore = cubeStore;
    this.cubeWriter = cubeWriter;
  }

  public void insertCube(HandsFreeDetectionModel model) {
    EQLog.v("HandsFreeCubeAggregator", "Cube Insertion status : " + model.toString());
    // Only models taken during a voice call are rewritten. The copy from newBuilder keeps every
    // other field and changes only the network generation.
    if(model.getCallStatus() == HandsFreeVoiceStatus.DURING_VOICE_CALL) {
      EQNetworkGeneration voiceCenieGeneration = model.getRadioBearerGeneration();
      cubeWriter.update(model.newBuilder().setNetworkGeneration(voiceCenieGeneration).build(), "DATE");
    }else {
      cubeWriter.update(model, "DATE");
    }
  }
}
