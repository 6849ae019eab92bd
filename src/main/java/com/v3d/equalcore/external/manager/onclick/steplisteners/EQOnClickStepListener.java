/*
 * Turns each low-level step update into calls on per-step-type listeners. onStepProgress first
 * calls the abstract generic progress callback, then picks a branch by the concrete class of the
 * step detail; within a branch, bytesTransferedAvg is read as an event code and eqObject is cast
 * to the raw data class that branch expects. Listener fields are public and are also set by the
 * register methods; a null field drops that step type's events, and some branches log a warning
 * when that happens. Subclasses supply the scenario, iteration and step lifecycle callbacks.
 */
package com.v3d.equalcore.external.manager.onclick.steplisteners;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.v3d.android.library.logger.EQLog;
import com.v3d.equalcore.external.manager.onclick.stepdetails.EQCoverageStepDetail;
import com.v3d.equalcore.external.manager.onclick.stepdetails.EQOnClickInfoStep;
import com.v3d.equalcore.external.manager.onclick.stepdetails.EQOnClickPauseStepDetail;
import com.v3d.equalcore.external.manager.onclick.stepdetails.EQOnClickScoringStepDetail;
import com.v3d.equalcore.external.manager.onclick.stepdetails.EQOnClickShooterStepDetail;
import com.v3d.equalcore.external.manager.onclick.stepdetails.EQOnClickShooterUDPStepDetail;
import com.v3d.equalcore.external.manager.onclick.stepdetails.EQOnClickStepDetail;
import com.v3d.equalcore.external.manager.onclick.stepdetails.EQOnClickThroughputStepDetail;
import com.v3d.equalcore.external.manager.onclick.stepdetails.EQOnClickThroughputStepDetailTechnology;
import com.v3d.equalcore.external.manager.onclick.stepdetails.EQOnClickVideoStepDetail;
import com.v3d.equalcore.external.manager.onclick.stepdetails.EQOnClickVoiceStepDetail;
import com.v3d.equalcore.external.manager.onclick.stepdetails.EQOnClickWebStepDetail;
import com.v3d.equalcore.external.manager.result.data.EQCommonData;
import com.v3d.equalcore.internal.kpi.EQKpiInterface;
import com.v3d.equalcore.internal.kpi.rawdata.EQThroughputRawData;
import com.v3d.equalcore.internal.kpi.rawdata.EQVideoRawData;
import com.v3d.equalcore.internal.kpi.rawdata.EQWebRawData;
import com.v3d.equalcore.internal.kpi.rawdata.MScoreRawData;
import com.v3d.equalcore.internal.kpi.rawdata.ScoringRawData;
import com.v3d.equalcore.internal.kpi.rawdata.ShooterRawData;
import com.v3d.equalcore.internal.kpi.rawdata.VoiceCallRawData;

import java.io.Serializable;
import java.net.URL;

/**
 * Listener for onClick steps
 */
public abstract class EQOnClickStepListener implements Serializable {

    /**
     * HTTP transfer listener
     */
    public EQOnClickThroughputStepListener throughputListener;

    /**
     * Web listener
     */
    public EQOnClickWebStepListener webListener;

    /**
     * Video listener
     */
    public EQOnClickVideoStepListener videoListener;

    /**
     * Pause listener
     */
    public EQOnClickPauseStepListener pauseListener;

    /**
     * Coverage listener
     */
    public EQOnClickCoverageStepListener coverageListener;

    /**
     * Shooter listener
     */
    public EQOnClickShooterStepListener shooterListener;

    /**
     * Shooter UDP listener
     */
    public EQOnClickShooterUDPStepListener shooterUDPListener;

    /**
     * Scoring listener
     */
    public EQOnClickScoringStepListener scoringListener;

    /**
     * Voice call listener
     */
    public EQOnClickVoiceStepListener voiceListener;

    /**
     * This method is called when the scenario is started
     */
    public abstract void onScenarioStarted();

    /**
     * This method is called when scenario is completed (success or not)
     */
    public abstract void onScenarioFinished();

    /**
     * This method is called when canceled
     */
    public abstract void onScenarioCanceled();

    /**
     * This method is called on Step progress
     * @param stepDetail details of the step
     * @param progress progress of the step
     */
    public abstract void onStepProgress(EQOnClickStepDetail stepDetail, int progress);

    /**
     * This method is call on "on step finished" event
     * @param step info step
     * @param result result for this step, or null if there is no result.
     */
    public abstract void onStepFinished(EQOnClickInfoStep step, @Nullable EQCommonData result);

    /**
     * This method is call on "on step started" event
     * @param infoStep info step
     */
    public abstract void onStepStarted(EQOnClickInfoStep infoStep);

    /**
     * This method is call on "on iteration started" event
     * @param iterationNumber iteration counter
     */
    public abstract void onIterationStarted(int iterationNumber);

    /**
     * This method is call on "on iteration finished" event
     * @param iterationNumber iteration counter
     */
    public abstract void onIterationFinished(int iterationNumber);

    /**
     * This method is called when session time is reached.
     */
    public abstract void onScenarioSessionTimeReach();

    /**
     * Method call when a step progression changed
     */
    public void onStepProgress(int currentScenarioId, int currentDataId, @NonNull EQOnClickStepDetail currentStep, final int progress, int bytesTransferedAvg, EQKpiInterface eqObject, int bytesTransfered, int activityTime) {
        //Forward to the generic progress callback
        onStepProgress(currentStep, progress);

        // The branches form an else-if chain, so a detail matching several of these classes is
        // handled only by the first matching one. For throughput, a code not listed below falls to
        // default, and only the generic callback above has run.
        if(currentStep instanceof EQOnClickThroughputStepDetail) {
            if(throughputListener != null) {
                // The instanceof test just above guarantees this cast succeeds.
                EQOnClickThroughputStepDetail currentDetail = (EQOnClickThroughputStepDetail) currentStep;

                //Generate event
                switch(bytesTransferedAvg) {
                    //Start
                    case 200 :
                        // Code 200 looks up the per-technology detail for the technology in the
                        // raw data and reports its size; eqObject must be an EQThroughputRawData
                        // here or the cast throws ClassCastException.
                        EQOnClickThroughputStepDetailTechnology stepDetailTechnology = currentDetail.getStepDetail(((EQThroughputRawData) eqObject).getTechno());
                        throughputListener.onTransferStart(stepDetailTechnology.getSize());
                        break;

                    //Progress
                    case 300:
                        EQThroughputRawData throughputRawData = (EQThroughputRawData) eqObject;
                        final Long rawBytesTransfered = throughputRawData.getBytesTransfered();
                        final Long rawActivityTime = throughputRawData.getActivityTime();
                        // Both boxed values must be present, since unboxing a null would throw
                        // NullPointerException; otherwise the event is skipped. Example: progress
                        // 40, 1000000 bytes and activity time 2000 give onTransferProgress(40,
                        // 1000000, 2000), with the numbers taken from the raw data object.
                        if (rawBytesTransfered != null && rawActivityTime != null) {
                            throughputListener.onTransferProgress(progress, rawBytesTransfered, rawActivityTime);
                        }
                        break;

                    //Finish
                    case 350:
                        // Code 350 reads nothing from eqObject, so it is sent even when eqObject
                        // is null.
                        throughputListener.onTransferFinished();
                        break;

                    case 100:
                        EQThroughputRawData throughputRawData1 = (EQThroughputRawData) eqObject;
                        // Code 100 reports the technology from the raw data together with the
                        // detail looked up for it, in the same way as the start event.
                        throughputListener.onSelectedFileToTransfer(throughputRawData1.getTechno(), currentDetail.getStepDetail(throughputRawData1.getTechno()));
                        break;

                    case 400:
                        EQThroughputRawData throughputRawData2 = (EQThroughputRawData) eqObject;
                        final Long latency = throughputRawData2.getLatency();
                        // The latency is narrowed with intValue(), so a value outside int range
                        // would wrap.
                        if (latency != null) {
                            throughputListener.onLatencyUpdate(latency.intValue());
                        }
                        break;

                    default:break;
                }
            } else {
                // With no throughput listener, only this warning is logged; the generic progress
                // callback has already run.
                EQLog.w("OCM_INTERFACE", "HttpListener is null");
            }

        } else if(currentStep instanceof EQOnClickWebStepDetail) {
            // Web steps ignore the event code: every update forwards the URL held by the raw data.
            if(webListener != null) {
                EQWebRawData webRawData = (EQWebRawData) eqObject;
                webListener.onUrlChanged(webRawData.getUrl());
            } else {
                EQLog.w("OCM_INTERFACE", "WebListener is null");
            }

        } else if(currentStep instanceof EQOnClickVideoStepDetail) {
            // Each video case null-checks the boxed fields it unboxes, and a null field drops that
            // one event without a log.
            if(videoListener != null) {

                //Generate event
                switch(bytesTransferedAvg) {

                    //Playing
                    case 300 :
                        EQVideoRawData videoRawData = (EQVideoRawData) eqObject;
                        final Long duration = videoRawData.getDuration();
                        if (duration != null) {
                            // Only the duration is checked here; the position is passed through as
                            // returned.
                            videoListener.onVideoPlaying(videoRawData.getPosition(), duration);
                        }
                        break;

                    //Start buffering
                    case 200:
                        EQVideoRawData videoRawData1 = (EQVideoRawData) eqObject;
                        final Long durationBuffering = videoRawData1.getDurationBuffering();
                        if (durationBuffering != null) {
                            // The same code 200 means buffering for video but transfer start for
                            // throughput, so codes only carry meaning within one step type.
                            videoListener.onVideoBuffering(videoRawData1.isBuffering(), durationBuffering);
                        }
                        break;

                    case 400:
                        EQVideoRawData videoRawData2 = (EQVideoRawData) eqObject;
                        final Integer width = videoRawData2.getWidth();
                        final Integer height = videoRawData2.getHeight();
                        if (width != null && height != null) {
                            // The size change is reported only when both width and height are
                            // known.
                            videoListener.onVideoSizeChanged(width, height);
                        }
                        break;

                    //Start
                    case 100:
                        EQVideoRawData videoRawData3 = (EQVideoRawData) eqObject;
                        final Long duration1 = videoRawData3.getDuration();
                        if(duration1 != null) {
                            // Code 100 reports the initial buffering with the raw duration.
                            videoListener.onInitBuffering(duration1);
                        }
                        break;

                    //Quality change
                    case 600:
                        EQVideoRawData videoRawData4 = (EQVideoRawData) eqObject;
                        final Integer quality = videoRawData4.getQuality();
                        if (quality != null) {
                            // Code 600 forwards the new quality value as it is.
                            videoListener.onQualityChange(quality);
                        }
                        break;

                    //Load progress
                    case 500:
                        EQVideoRawData videoRawData5 = (EQVideoRawData) eqObject;
                        final Long activityTime2 = videoRawData5.getActivityTime();
                        if (activityTime2 != null) {
                            // Only the activity time is null-checked here; the byte count from the
                            // raw data is passed straight through.
                            videoListener.onLoadProgress(progress, videoRawData5.getBytesTransfered(), activityTime2);
                        }
                        break;

                    default:break;
                }
            } else {
                EQLog.w("OCM_INTERFACE", "VideoListener is null");
            }
        } else if (currentStep instanceof EQOnClickPauseStepDetail) {
            if (pauseListener != null) {
                // Pause steps ignore the event code and forward every progress value.
                pauseListener.onPauseProgress(progress);
            } else {
                EQLog.w("OCM_INTERFACE", "PauseListener is null");
            }
        } else if (currentStep instanceof EQCoverageStepDetail) {
            if (coverageListener != null) {
                // Every coverage update, whatever its code or progress, calls
                // onLocationServiceReady; unlike the branches above, a missing listener here and
                // in the branches below logs nothing.
                coverageListener.onLocationServiceReady();
            }
        } else if (currentStep instanceof EQOnClickShooterStepDetail) {
            if (shooterListener != null) {

                // The raw data class depends on the code: ShooterRawData for 100, MScoreRawData
                // for 300, while codes 50 and 350 never read eqObject.
                ShooterRawData shooterRawDataUrl;
                switch (bytesTransferedAvg) {

                    case 50:
                        shooterListener.onShooterServerSelectionStarted((EQOnClickShooterStepDetail) currentStep);
                        break;

                    case 100:
                        shooterRawDataUrl = (ShooterRawData) eqObject;
                        shooterListener.onShooterSelectedURL(shooterRawDataUrl.getTechno(), (EQOnClickShooterStepDetail) currentStep, shooterRawDataUrl.getURL(), shooterRawDataUrl.getServerSelectionStatus());
                        break;

                    case 300:
                        // The null check guards both the cast and the getter calls; a progress
                        // update without raw data is dropped.
                        if (eqObject != null) {
                            MScoreRawData shooterRawData = (MScoreRawData) eqObject;
                            long rawBytesTransfered = shooterRawData.getBytesTransfered();
                            long rawActivityTime = shooterRawData.getActivityTime();
                            shooterListener.onShooterTransferProgress(progress, rawBytesTransfered, rawActivityTime);
                        }
                        break;

                    case 350:
                        shooterListener.onShooterTransferFinished();
                        break;

                    default:
                        break;
                }
            }
        } else if (currentStep instanceof EQOnClickShooterUDPStepDetail) {
            // Unlike the TCP shooter branch, every code here, including 50 which never reads it,
            // needs a non-null eqObject. The cast below runs before the switch, so eqObject must
            // be an MScoreRawData for every code.
            if (shooterUDPListener != null && eqObject != null) {

                MScoreRawData shooterRawData = (MScoreRawData) eqObject;
                switch (bytesTransferedAvg) {

                    case 50:
                        shooterUDPListener.onShooterUDPServerSelectionStarted((EQOnClickShooterUDPStepDetail) currentStep);
                        break;

                    case 200:
                        // Code 200 takes the URL from the first URL in the step detail rather than
                        // from the raw data, so getUrls() must not be empty or get(0) throws
                        // IndexOutOfBoundsException; the technology and status still come from the
                        // raw data.
                        shooterUDPListener.onShooterUDPSelectedURL(shooterRawData.getTechno(), (EQOnClickShooterUDPStepDetail) currentStep, (URL) ((EQOnClickShooterUDPStepDetail) currentStep).getUrls().get(0), shooterRawData.getServerSelectionStatus());
                        break;

                    case 100:
                        // Code 100 reports the URL carried by the raw data instead.
                        shooterUDPListener.onShooterUDPSelectedURL(shooterRawData.getTechno(), (EQOnClickShooterUDPStepDetail) currentStep, shooterRawData.getURL(), shooterRawData.getServerSelectionStatus());
                        break;

                    case 300:
                        long rawBytesTransfered = shooterRawData.getBytesTransfered();
                        long rawActivityTime = shooterRawData.getActivityTime();
                        shooterUDPListener.onShooterUDPTransferProgress(progress, rawBytesTransfered, rawActivityTime);
                        break;

                    case 350:
                        shooterUDPListener.onShooterUDPTransferFinished();
                        break;

                    default:
                        break;
                }
            }

        } else if (currentStep instanceof EQOnClickScoringStepDetail) {
            // Scoring follows the same codes as the shooter branch, but its progress event also
            // passes the step detail.
            if (scoringListener != null) {

                ScoringRawData scoringRawDataUrl;
                switch (bytesTransferedAvg) {

                    case 50:
                        scoringListener.onScoringServerSelectionStarted((EQOnClickScoringStepDetail) currentStep);
                        break;

                    case 100:
                        // For code 100 eqObject must be a ScoringRawData; code 300 below expects
                        // an MScoreRawData.
                        scoringRawDataUrl = (ScoringRawData) eqObject;
                        scoringListener.onScoringSelectedURL(scoringRawDataUrl.getTechno(), (EQOnClickScoringStepDetail) currentStep, scoringRawDataUrl.getURL(), scoringRawDataUrl.getServerSelectionStatus());
                        break;

                    case 300:
                        // A progress update without raw data is dropped.
                        if (eqObject != null) {
                            MScoreRawData scoringRawData = (MScoreRawData) eqObject;
                            long rawBytesTransfered = scoringRawData.getBytesTransfered();
                            long rawActivityTime = scoringRawData.getActivityTime();
                            scoringListener.onScoringTransferProgress((EQOnClickScoringStepDetail) currentStep, progress, rawBytesTransfered, rawActivityTime);
                        }
                        break;

                    case 350:
                        scoringListener.onScoringTransferFinished();
                        break;

                    default:
                        break;
                }
            }
        } else if (currentStep instanceof EQOnClickVoiceStepDetail) {
            if (voiceListener != null) {
                // Casting null yields null, so a missing raw object gets through this line and is
                // caught by the checks in each case.
                VoiceCallRawData callData = (VoiceCallRawData) eqObject;

                switch (bytesTransferedAvg) {

                    case 100 :
                        if (callData != null) {
                            voiceListener.onVoiceCallStart(callData.getPhoneNumber(), callData.getDuration());
                        }
                        break;

                    case 300 :
                        if (callData != null) {
                            voiceListener.onVoiceCallProgress(callData.getCurrentDuration());
                        }
                        break;

                    case 400 :
                        // Code 400 reads no call data, so the stop event is sent even when
                        // callData is null.
                        voiceListener.onVoiceCallStop();
                        break;

                    case 200 :
                        if (callData != null) {
                            // The state is passed as returned; the VoiceCallState annotation has
                            // source retention and is only a lint check, so nothing limits the
                            // value at runtime.
                            voiceListener.onStateChange(callData.getState());
                        }
                        break;

                    default: break;
                }
            }
        }


    }

    /**
     * @param coverageListener listener for this step
     */
    public void registerCoverageEventListener(@NonNull EQOnClickCoverageStepListener coverageListener) {
        EQLog.v("OCM_INTERFACE", "registerCoverageEventListener()");
        // Replaces any earlier coverage listener, so only one is kept at a time; @NonNull is only
        // an annotation and does not reject null at runtime.
        this.coverageListener = coverageListener;
    }

    /**
     * @param pauseListener listener for this step
     */
    public void registerPauseEventListener(@NonNull EQOnClickPauseStepListener pauseListener) {
        EQLog.v("OCM_INTERFACE", "registerPauseEventListener()");
        // Replaces the earlier pause listener; it receives every progress value of a pause step.
        this.pauseListener = pauseListener;
    }

    /**
     * @param scoringListener listener for this step
     */
    public void registerScoringEventListener(@NonNull EQOnClickScoringStepListener scoringListener) {
        EQLog.v("OCM_INTERFACE", "registerScoringEventListener()");
        // Replaces the earlier scoring listener; it is consulted only for
        // EQOnClickScoringStepDetail steps.
        this.scoringListener = scoringListener;
    }

    /**
     * @param shooterListener listener for this step
     */
    public void registerShooterEventListener(@NonNull EQOnClickShooterStepListener shooterListener) {
        EQLog.v("OCM_INTERFACE", "registerShooterEventListener()");
        // Replaces the earlier shooter listener; it is consulted only for
        // EQOnClickShooterStepDetail steps.
        this.shooterListener = shooterListener;
    }

    /**
     * @param shooterUDPListener listener for this step
     */
    public void registerShooterUdpEventListener(@NonNull EQOnClickShooterUDPStepListener shooterUDPListener) {
        EQLog.v("OCM_INTERFACE", "registerShooterEventListener()");
        // The UDP listener lives in its own field, so registering it leaves shooterListener
        // untouched.
        this.shooterUDPListener = shooterUDPListener;
    }

    /**
     * @param httpListener listener for this step
     */
    public void registerThroughputEventListener(@NonNull EQOnClickThroughputStepListener httpListener) {
        EQLog.v("OCM_INTERFACE", "registerThroughputEventListener()");
        // The HTTP listener is stored as throughputListener and is consulted only for
        // EQOnClickThroughputStepDetail steps.
        this.throughputListener = httpListener;
    }

    /**
     * @param listener listener for this step
     */
    public void registerVideoEventListener(@NonNull EQOnClickVideoStepListener listener) {
        EQLog.v("OCM_INTERFACE", "registerVideoEventListener()");
        // Replaces the earlier video listener; its events arrive only for EQOnClickVideoStepDetail
        // steps.
        this.videoListener = listener;
    }

    /**
     * @param listener listener for this step
     */
    public void registerVoiceEventListener(@NonNull EQOnClickVoiceStepListener listener) {
        EQLog.v("OCM_INTERFACE", "registerVoiceEventListener()");
        // Replaces the earlier voice listener; its events arrive only for EQOnClickVoiceStepDetail
        // steps.
        this.voiceListener = listener;
    }

    /**
     * @param listener listener for this step
     */
    public void registerWebEventListener(@NonNull EQOnClickWebStepListener listener) {
        EQLog.v("OCM_INTERFACE", "registerWebEventListener()");
        // Replaces the earlier web listener; it receives the raw data's URL on every web step
        // update.
        this.webListener = listener;
    }
}
