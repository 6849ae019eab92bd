/*
 * Defines two FormattedKeyValue collectors that turn one application volume event into rows of
 * long values. The upload collector reads the upload volume and the download collector reads the
 * download volume. Otherwise the code is the same. Each splits the event's time span into
 * intervals and emits one triple per interval. The event's whole volume goes into the column
 * picked by network type.
 */
package unnamed;

import com.v3d.android.library.logger.EQLog;
import com.v3d.equalcore.FormattedKeyValue;
import com.v3d.equalcore.KpiMarker;
import com.v3d.equalcore.SqlColumn;
import com.v3d.equalcore.ExpressionFormatters;
import com.v3d.equalcore.external.manager.result.data.light.EQApplicationVolumeDataLight;
import com.v3d.equalcore.external.manager.result.enums.EQNetworkGeneration;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public abstract class VolumeCollectors {

  /**
   * Keyed UP_VOLUME and combined with the add-long formatter, starting from zero.
   */
  public static final FormattedKeyValue uploadCollector = new FormattedKeyValue("UP_VOLUME", ExpressionFormatters.addLongFormatter, 0L) {
    @Override
    public List<Long> fetchValues(KpiMarker marker) {
      // Any marker that is not an EQApplicationVolumeDataLight makes this cast throw
      // ClassCastException.
      final EQApplicationVolumeDataLight light = (EQApplicationVolumeDataLight)marker;
      // Events whose package name ends in ".*" produce no values. The method returns null and logs
      // the skipped event.
      if (light.getPackageName().endsWith(".*")) {
        EQLog.d("CubeHelper", String.format(Locale.US, "[%s] Ignoring %s event due to %s aggregated package name. %s",
            getKey(),  light.getClass().getSimpleName(), light.getPackageName(), light));
        return null; 
      }
      
      List<Long> logScales = new ArrayList<Long>();
      long manualUp = 0;
      long autoUp = 0;
      long wifiUp = 0;
      
      // Only the number of keys in this map matters below, because one triple is written per
      // interval.
      Map<Date, Long> intervals = SqlColumn.splitIntoIntervals(new Date(light.getDate()), light.getDuration(), 5);
      
      // WIFI takes precedence over roaming, so a roaming WIFI event still lands in the third
      // column. The other two columns stay zero.
      if (light.getGeneration() == EQNetworkGeneration.WIFI) {
        wifiUp = light.getUploadVolume(); 
      } else if (light.isRoaming()) {
        manualUp = light.getUploadVolume();         
      } else {
        autoUp = light.getUploadVolume();          
      }

      // One entry triple per interval
      for (Date date : intervals.keySet()) {
        // The order of each triple is first, second, third column. The full volume repeats in
        // every interval rather than being divided among them. Example: three intervals and a
        // roaming upload of 1000 give [0,1000,0, 0,1000,0, 0,1000,0].
        logScales.add(autoUp);
        logScales.add(manualUp);
        logScales.add(wifiUp);
      }

      return logScales;    
    }
  };

  /**
   * Keyed DOWN_VOLUME, with the same formatter, starting value and column logic as the upload
   * collector, but fed from getDownloadVolume.
   */
  public static final FormattedKeyValue downloadCollector = new FormattedKeyValue("DOWN_VOLUME", ExpressionFormatters.addLongFormatter, 0L) {
    
    @Override
    public List<Long> fetchValues(KpiMarker marker) {
      final EQApplicationVolumeDataLight light = (EQApplicationVolumeDataLight)marker;
      if (light.getPackageName().endsWith(".*")) {
        EQLog.d("CubeHelper", String.format(Locale.US, "[%s] Ignoring %s event due to %s aggregated package name. %s",
            getKey(),  light.getClass().getSimpleName(), light.getPackageName(), light));
        return null; 
      }
      
      List<Long> logScales = new ArrayList<Long>();
      long manualUp = 0;
      long autoUp = 0;
      long wifiUp = 0;
      
      Map<Date, Long> intervals = SqlColumn.splitIntoIntervals(new Date(light.getDate()), light.getDuration(), 5);
      
      if (light.getGeneration() == EQNetworkGeneration.WIFI) {
        wifiUp = light.getDownloadVolume();
      } else if (light.isRoaming()) {
        manualUp = light.getDownloadVolume();        
      } else {
        autoUp = light.getDownloadVolume();         
      }

      // One entry triple per interval
      for (Date date : intervals.keySet()) {
        // The triple order matches the upload collector, so the columns line up between the two
        // keys.
        logScales.add(autoUp);
        logScales.add(manualUp);
        logScales.add(wifiUp);
      }

      return logScales;           
    }
  };
  
}
