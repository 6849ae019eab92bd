package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.v3d.android.library.gateway.callback.GatewayDataFetcherSelectorCallback;
import com.v3d.android.library.gateway.model.abstracts.GatewayDataFetcher;
import com.v3d.android.library.logger.EQLog;
import com.v3d.equalcore.KpiProviderHost;
import com.v3d.equalcore.internal.configuration.model.scenario.step.ScoringStepConfig;
import com.v3d.equalcore.internal.configuration.model.scenario.step.ShooterStepConfig;

import java.util.List;

/**
 * Repeats gateway selection up to maxRetries times, until a fetcher is chosen.
 */
public class CpeScanStep {

    // Nombre de tentatives maximales
    public final int maxRetries;

    // Nombre de tentatives en cours
    public int retryCount;

    // Configurations des fetcher CPE
    public List fetcherConfigs;

    public CpeScanStep(@NonNull ShooterStepConfig config, int maxRetries) {
        this.fetcherConfigs = config.getGatewayDataFetcherConfigurations();
        this.maxRetries = maxRetries;
        // Each new step starts with a retry count of 0.
        resetRetryCount();
    }

    public CpeScanStep(@NonNull ScoringStepConfig config, int maxRetries) {
        this.fetcherConfigs = config.getGatewayDataFetcherConfigurations();
        this.maxRetries = maxRetries;
        resetRetryCount();
    }

    // Méthode pour réinitialiser le compteur de tentatives
    public final void resetRetryCount() {
        retryCount = 0;
    }

    // Méthode pour sélectionner le gateway et gérer les tentatives
    public void execute(@NonNull KpiProviderHost kpiProviderHost) {

        // On vérifie si le nombre de tentatives en cours n'a pas dépassé le maximum de tentatives
        if (retryCount < maxRetries) {
            // The attempt number shown starts at 1. With maxRetries 3, the attempts are "1/3",
            // "2/3" and "3/3".
            EQLog.v("RetryGatewaySelector", "Gateway selection try " + (retryCount + 1) + "/" + maxRetries);

            // Fetch les données CPE puis on vérifie si un gateway a été sélectionné
            kpiProviderHost.fetchGatewayData(fetcherConfigs, new GatewayDataFetcherSelectorCallback() {
                @Override
                public void onSelectionComplete(@Nullable GatewayDataFetcher gatewayDataFetcher) {

                    // A null fetcher counts as a failed attempt and triggers the next one from the
                    // callback. Once retryCount reaches maxRetries, further calls do nothing until
                    // the count is reset.
                    if (gatewayDataFetcher == null) {
                        retryCount++; // On incrémente le compteur de tentatives

                        // On relance une nouvelle tentative
                        execute(kpiProviderHost);

                    } else {
                        // A selected gateway resets the counter so the next selection gets the
                        // full number of attempts.
                        resetRetryCount();
                    }
                }
            });
        }
    }
}
