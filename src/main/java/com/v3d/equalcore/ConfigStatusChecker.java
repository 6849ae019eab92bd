package com.v3d.equalcore;

import com.v3d.equalcore.internal.configuration.server.model.ServerConfiguration;

/**
 * Class pour check l'état de la configuration
 */
public class ConfigStatusChecker
{

   /*
   ///METHODES///
   */

   /**
    * Check dans quel état est la configuration
    * @param execCfg : Config
    * @param inpcApiObject : Api a check
    * @return int : Code d'erreur associée
    */
   public int checkStatus(ExecutionConfig execCfg, ServiceMarker2 inpcApiObject)
   {
      // Test le modeFilter
      if (inpcApiObject instanceof ServiceModeFilter)
      {
         // A service mode filter always maps to code 2, whatever the config.
         return 2;
      }
      else
      {
         // Report allowed gives 3, forbidden gives 4.
         if (inpcApiObject instanceof SettingsManager)
         {
            // Le report est interdit
            if(!((SettingsManager) inpcApiObject).isReportDataEnabled())
               return 4;
            else
               // Le report est autorisé
               return 3;
         }
         else if(inpcApiObject instanceof ServerConfiguration)
         {
            //Check si l'on se trouve en mode licence enable
            if (((ServerConfiguration) inpcApiObject).getConfiguration().getLicense().isLicenseActive() == execCfg.isEnabled())
            {
               //Check si l'on se trouve dans le mode Start Time + Count
               if (execCfg.getStartTime() == ((ServerConfiguration) inpcApiObject).getConfiguration().getVersion())
               {
                  // Code 1 needs the license state to match enabled, the start time to equal the
                  // config version and the count to equal the campaign id.
                  if (execCfg.getCount() == ((ServerConfiguration) inpcApiObject).getConfiguration().getCampaignid())
                  {
                     // A version equal to this constant stays at 0 even when everything else
                     // matches.
                     if(909010013 != ((ServerConfiguration) inpcApiObject).getConfiguration().getVersion())
                     {
                        return 1;
                     }
                  }
               }
            }
         }
      }


      // Code 0 covers every other object type and any failed check.
      return 0;
   }
}
