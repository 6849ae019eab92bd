package com.v3d.equalcore;

import android.Manifest;
import android.content.Context;
import android.os.Build;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.v3d.abstractgls.activity.ActivityInformation;
import com.v3d.android.library.core.anonymous.KpiAnonymousFilter;
import com.v3d.android.library.location.LocationInformation;
import com.v3d.android.library.location.client.LocationRequest;
import com.v3d.android.library.logger.EQLog;
import com.v3d.equalcore.external.EQServiceMode;
import com.v3d.equalcore.internal.configuration.model.scenario.step.VoiceStepConfig;
import com.v3d.equalcore.internal.kpi.EQKpiBase;
import com.v3d.equalcore.internal.kpi.base.EQVoiceKpi;
import com.v3d.equalcore.internal.kpi.part.EQActivityKpiPart;
import com.v3d.equalcore.internal.kpi.part.EQGpsKpiPart;
import com.v3d.equalcore.internal.kpi.rawdata.VoiceCallRawData;
import com.v3d.equalcore.internal.resource.Resource;
import com.v3d.equalcore.internal.scenario.EQBaseStepExecutor;
import com.v3d.equalcore.internal.scenario.StepOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs one voice-call step: checks service, permissions and phone type, starts a VoiceCallTask,
 * and turns its callbacks into a saved voice KPI plus raw-data events.
 */
public class VoiceStepExecutor extends EQBaseStepExecutor
{

   /*
   ///STATIC VAR ///
   */

   //Log
   private static final String TAG = "V3D-EQ-VOICE-SSM";

   //Permission needed
   public static String permissions[] = {Manifest.permission.READ_PHONE_STATE, Manifest.permission.PROCESS_OUTGOING_CALLS};

   /*
   ///ATTRIBUTS///
   */

   //PermissionChecker
   public final PermissionChecker permissionChecker;

   //CallTask
   public VoiceCallTask voiceCallTask;

   //Handler pour les retours de Call
   public VoiceEventHandler callListener = new VoiceEventHandler()
   {
      @Override
      public void onStart() {}

      @Override
      public void onVoiceKpi(final EQVoiceKpi kpi) {

         EQLog.d(TAG, "Finished Voice Step " + kpi.getMode());

         // do not report this event with the Voice KPI
         eventRegistry.stopCollecting(kpi.getNetworkInfos());

         // Raw-data code 400 marks the end of the call; it is sent before GPS handling, so it goes
         // out even when the KPI waits for a location.
         onRawData(0, 400, null);

         //Check si la config contient un GPS
         if (((VoiceStepConfig) stepConfig).getGps().isEnabled())
         {
            //Ajout des données du GPS
            boolean canSave = false;

            //Add gps info
            handleKpiResult(kpi);

            //Check si l'on se trouve en mode "refresh gps data" => Dans ce cas, on fait une demande sur le gps pour actualiser les données
            if(((VoiceStepConfig) stepConfig).getGps().getLocationTrigger() == 4)
            {
               //On créé la requete
               LocationRequest request = LocationRequestFactory.createLocationRequest(locationClient, ((VoiceStepConfig) stepConfig).getGps(), looper, new LocationRequest.Callback() {
                  // Runs after the refreshed fix arrives; parts that are null on the KPI are left
                  // null rather than created.
                  @Override
                  public void onRequestFinished(LocationRequest request, LocationInformation locInformation, ActivityInformation activityInformation) {
                     //Check si l'utilimiser a une GPS Part
                     EQGpsKpiPart gpsInfo = kpi.getGpsInfos();
                     // Merging only into an existing part keeps a KPI without GPS info from
                     // gaining one here.
                     if (gpsInfo != null) {
                        kpi.setGpsInfos(gpsMerger.fillGpsPart(gpsInfo, locInformation));
                     }
                     //Check si l'utilisateur a une Part
                     EQActivityKpiPart eqActivityPart = kpi.getActivity();
                     if (eqActivityPart != null) {
                        kpi.setActivity(activityMerger.applyInformation(eqActivityPart, activityInformation));
                     }
                  //Complete step
                  completeStep(kpi, System.currentTimeMillis());
                  }
               });
               //Add request
               locationClient.addRequest(request);
            }
            else
            {
               //Ajout des infos GPS, le résultat indique si le kpi peut être envoyé
               canSave = handleKpiResult(kpi);
            }

            // canSave stays false in the refresh branch, so this step is completed only from the
            // location callback and never twice.
            if(canSave)
            {
               //Save kpi
               completeStep(kpi, System.currentTimeMillis());
            }
         }
         else
         {
            //Enregistrement de l'appel
            saveVoiceKpi(kpi);
         }
      }

      @Override
      public void onVoiceKpiEvent(EQVoiceKpi kpi) {

         EQLog.d(TAG, "Aborted Voice Step");

         // On abort, the end raw-data event goes out before the network collector is detached, the
         // reverse of onVoiceKpi.
         onRawData(0, 400, null);

         // do not report this event with the Voice KPI
         eventRegistry.stopCollecting(kpi.getNetworkInfos());

         //Check le GPS de la config
         if (((VoiceStepConfig) stepConfig).getGps().isEnabled())
         {
            //On empeche de vider les données du GPS
            eventRegistry.stopCollecting(kpi.getGpsInfos());

            //On empeche de vider aussi l'activity
            eventRegistry.stopCollecting(kpi.getActivity());

            //Waiting for End KPI
            sendKpiWithDelay(kpi,false, System.currentTimeMillis());
         }
         else
         {
            //Enregistrement de l'appel
            saveVoiceKpi(kpi);
         }

      }

      @Override
      public void onIntEvent(int currentDuration)
      {
         // Code 300 carries the elapsed call duration as the call progresses.
         VoiceCallRawData voiceCallRawData = new VoiceCallRawData();
         voiceCallRawData.setCurrentDuration(currentDuration);
         onRawData(0, 300, voiceCallRawData);
      }

      @Override
      public void onOtherIntEvent(int state) {
         // Code 200 carries a call state change.
         VoiceCallRawData voiceCallRawData = new VoiceCallRawData();
         voiceCallRawData.setState(state);
         onRawData(0, 200, voiceCallRawData);
      }
   };

   /*
   ///CONSTRUCTEUR///
   */

   /**
    * Constructeur
    * @param context : Le contexte
    * @param stepConfig : La config d'un step
    * @param anonymousFilter : un filter
    * @param defaultStepOptions : Option par défaut
    * @param registry : Le manager registry (Nécessaire pour EQBaseStepExecutor)
    * @param kpiProviderHost : Le kpi Provider Host
    * @param looper : Le thread à utiliser
    */
   public VoiceStepExecutor(Context context, VoiceStepConfig stepConfig, KpiAnonymousFilter anonymousFilter, StepOptions defaultStepOptions, ManagerRegistry registry, KpiProviderHost kpiProviderHost, List triggerTaskConfigs, Looper looper, PermissionChecker permissionChecker)
   {
      // The base constructor takes the anonymous filter after kpiProviderHost, an order different
      // from this constructor's parameters.
      super(context, stepConfig, defaultStepOptions, registry, kpiProviderHost, anonymousFilter, triggerTaskConfigs, looper);

      //Permission checker
      this.permissionChecker = permissionChecker;

      //On raffine la liste des permission
      if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
      {
         // This replaces the static array shared by every instance, so building any executor
         // changes what startTest and getRequiredIdentifiers see for all of them.
         permissions = new String[]
               {
                     Manifest.permission.PROCESS_OUTGOING_CALLS,
                     Manifest.permission.READ_PHONE_STATE,
                     Manifest.permission.ANSWER_PHONE_CALLS
               };

      } else {
         permissions = new String[]
               {
                     Manifest.permission.PROCESS_OUTGOING_CALLS,
                     Manifest.permission.READ_PHONE_STATE
               };
      }
   }

   /*
   ///METHODES///
   */

   /**
    * Enregistre le Kpi Voice dans la base de donnée
    * @param kpi : le Kpi Voice à sauvegarder
    */
   private void saveVoiceKpi(EQVoiceKpi kpi)
   {
      // Every non-GPS finish goes through here, so completion time is taken when the KPI is saved,
      // not when the call ended.
      EQLog.i(TAG, "Save Kpi : " + kpi);
      sendKpiWithDelay(kpi,false, System.currentTimeMillis());
   }

   /**
    * Return the type of phone from telephony Api
    * 0(PHONE_TYPE_NONE): No phone radio
    * 1(PHONE_TYPE_GSM) : GSM phone type
    * 2(PHONE_TYPE_CDMA): CDMA phone type
    * 3(PHONE_TYPE_SIP) : SIP phone type
    * @return PHONE_TYPE : int representing the phone type, null without telephony service
    */
   public final Integer getPhoneType()
   {
      // Null is returned when no telephony service exists, so callers must check before unboxing.
      TelephonyManager tManager = (TelephonyManager) getContext().getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);

      if(tManager != null)
      {
         return tManager.getPhoneType();
      }

      return null;
   }

   /*
   ///IMPLEMENTATION///
   */

   @Override
   public EQKpiBase createSuccessKpi(EQServiceMode serviceMode, long referenceTimestamp, int pushId, String eventId)
   {
      // Despite its name, this builds the KPI used when the step ends without a call, with fixed
      // end id 6 and the reason text as termination code.
      EQLog.i(TAG, "Cancel SSM Voice Step");

      //Creation du kpi voice
      EQVoiceKpi voiceKpi = new EQVoiceKpi(serviceMode);

      //Init du kpi
      KpiManager.getInstance().fillBaseIndexedKpi(voiceKpi, System.currentTimeMillis(), referenceTimestamp, pushId, this.eventRegistry);

      //Init des donnée de fin du kpi
      KpiManager.getInstance().populateEndKpi(voiceKpi, this.eventRegistry);

      // Label de fin fixe
      voiceKpi.getVoiceKpiPart().setEndId(6);

      //Set reason for aborted call
      voiceKpi.getVoiceKpiPart().setTerminaisonCode(eventId);

      return voiceKpi;
   }

   /**
    * Failure KPIs are not produced for voice steps; callers get null.
    */
   @Override
   public EQKpiBase createFailureKpi(EQServiceMode serviceMode, long timestamp, int pushId, String eventId)
   {
      return null;
   }

   @Override
   public ArrayList<Resource> getRequiredSensors()
   {
      // Only the radio resource is claimed for this step.
      ArrayList<Resource> arraySensors = new ArrayList<>();
      arraySensors.add(Resource.RADIO);
      return arraySensors;
   }

   @Override
   public void startTest(EQServiceMode serviceMode, long timestamp, int pushId)
   {
      EQLog.i(TAG, "Start " + serviceMode + " Voice Step");

      //Check SLM
      if(!((VoiceStepConfig) stepConfig).isSlmEnable())
      {
         // Each guard below sends a KPI carrying its reason and returns, so no call task starts
         // and voiceCallTask keeps its earlier value.
         sendKpiWithDelay(
               createSuccessKpi(serviceMode, timestamp, pushId, "SLM Voice service must be enabled"),
               false,
               System.currentTimeMillis());
         return;
      }

      //Check des permissions via le permissionChecker
      if(!permissionChecker.hasAllPermissionGroups(new String[][]{permissions}))
      {
         sendKpiWithDelay(
               createSuccessKpi(serviceMode, timestamp, pushId, "User doesn't have required permissions to start a voice call"),
               false,
               System.currentTimeMillis());
         return;
      }

      Integer phoneType = getPhoneType();

      // Only GSM and CDMA radios can place calls here; none, SIP or an unknown type all end the
      // step.
      if ((phoneType == null) || ((phoneType != TelephonyManager.PHONE_TYPE_CDMA) && (phoneType != TelephonyManager.PHONE_TYPE_GSM)))
      {
         sendKpiWithDelay(
                 createSuccessKpi(serviceMode, timestamp, pushId, "The device doesn't have the ability to make phone calls"),
                 false,
                 System.currentTimeMillis());

         return;
      }

      // In OCM mode the step is reported ready before the KPI is built and the call starts.
      if (serviceMode == EQServiceMode.OCM)
      {
         onScenarioStepReady();
      }

      //Instancation du voice kpi
      EQVoiceKpi voiceKpi = new EQVoiceKpi(serviceMode);

      // Add the step to voice KPI (the step was in the call base instance)
      stepRules.updateGpsStatus(voiceKpi);

      //Init des données de base du kpi
      KpiManager.getInstance().fillBaseIndexedKpi(voiceKpi, System.currentTimeMillis(), timestamp, pushId, this.eventRegistry);

      //Request d'update de la localisation => Récupération de la config si ce dernier est activé
      if(((VoiceStepConfig) stepConfig).getGps().isEnabled())
      {
         // Location is requested before collecting starts, so the fix can come in while the call
         // runs.
         requestLocation(voiceKpi);
      }

      //Add data collector
      eventRegistry.startCollecting(voiceKpi.getNetworkInfos());

      //Start the voice call task
      voiceCallTask = new VoiceCallTask(getContext(), serviceMode, callListener, (VoiceStepConfig) stepConfig, voiceKpi, this.eventRegistry, permissionChecker);
      // Callbacks from the task reach callListener, which completes or saves the KPI.
      voiceCallTask.start();

      //Record raw data
      VoiceCallRawData voiceCallRawData = new VoiceCallRawData();
      voiceCallRawData.setPhoneNumber(((VoiceStepConfig) stepConfig).getPhoneNumber());
      voiceCallRawData.setDuration(((VoiceStepConfig) stepConfig).getTimeOut());
      // Code 100 records the call start with the configured number and timeout.
      onRawData(0, 100, voiceCallRawData);
   }

   @Override
   public String[] getRequiredIdentifiers(EQServiceMode serviceMode)
   {
      // Returns the static array, so it reflects the SDK-based list set by the last constructor
      // call.
      return permissions;
   }

   /**
    * Permet de donner des informations a la step -> Utilisé pour l'interruption d'un appel en cour
    */
   @Override
   public boolean proceedWithEvent(String triggerType) {
      // Returns false when no call was ever started, so the trigger is not consumed.
      if (this.voiceCallTask != null) {
         voiceCallTask.abortCall(triggerType);
         return true;
      } else {
         return false;
      }
   }
}
