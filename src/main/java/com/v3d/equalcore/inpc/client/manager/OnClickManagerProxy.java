package com.v3d.equalcore.inpc.client.manager;

import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.webkit.WebView;

import com.v3d.equalcore.Availability;
import com.v3d.equalcore.OnClickManagerService;
import com.v3d.equalcore.ScriptDescriptor;
import com.v3d.equalcore.external.EQService;
import com.v3d.equalcore.external.manager.EQOnClickManager;
import com.v3d.equalcore.external.manager.onclick.EQOnClickScenario;
import com.v3d.equalcore.external.manager.onclick.EQOnClickScenarioImp;
import com.v3d.equalcore.external.manager.onclick.stepdetails.EQOnClickStepDetail;
import com.v3d.equalcore.external.manager.onclick.stepdetails.EQOnClickVideoStepDetail;
import com.v3d.equalcore.external.manager.onclick.stepdetails.EQOnClickWebStepDetail;
import com.v3d.equalcore.inpc.client.youtube.YoutubePlayerView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * OnClickManager client proxy {@link EQOnClickManager}
 */
public class OnClickManagerProxy implements EQOnClickManager, Availability {

    /**
     * Handler used to call on Main
     */
    public Handler mainHandler;

	/**
	 * Access to the data for scenarios
	 */
	public OnClickManagerService scenarioSource;

	/**
	 * OnClickScenarioId as a Key, an OnClickScenario instance as Value
	 */
	public final LinkedHashMap scenarios;

    /**
     * Weak reference for web View.
     */
    public WeakReference webViewReference;

    /**
     * Weak reference for video View.
     */
    public WeakReference videoViewReference;

    public OnClickManagerProxy(OnClickManagerService scenarioSource) {
        // Insertion order is kept, so delegate checks scenarios in the order they were first
        // cached.
        this.scenarios = new LinkedHashMap(4);
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.scenarioSource = scenarioSource;
        this.webViewReference = new WeakReference(null);
        this.videoViewReference = new WeakReference(null);
    }


	/**
	 * Get the scenario matching with the selected ScriptDescriptor
	 * @param rd descriptor defining the scenario
	 * @return the cached scenario, created or updated from the descriptor
	 */
	public final EQOnClickScenarioImp getOrCreateScenario(ScriptDescriptor rd){
		if (rd==null)
			return null;
		// The script id is boxed as the map key. Lookups elsewhere box an int, so the id type must
		// match for hits.
		EQOnClickScenarioImp scenario = (EQOnClickScenarioImp) scenarios.get(rd.getScriptId());
		// An existing instance is updated in place rather than replaced, so references already
		// handed out stay current.
		if(scenario == null) {
			scenario = new EQOnClickScenarioImp(rd, scenarioSource);
			scenarios.put(rd.getScriptId(), scenario);
		} else{
			scenario.updateScenarioInformation(rd);
		}
		return scenario;
	}


    /**
     * Delegate the step to the running scenario
     *
     * @param stepDetail the current step definition
     */
	public void delegate(final EQService service, final EQOnClickStepDetail stepDetail) throws RemoteException {
        // Search the first running scenario
        EQOnClickScenarioImp runningScenario = null;
        // The first running scenario in insertion order wins. The unchecked cast to int assumes
        // every key is an Integer.
        for (Object i : scenarios.keySet()) {
            int scenarioId = (int)i;
            if (scenarios.get(scenarioId) != null && ((((EQOnClickScenarioImp)scenarios.get(scenarioId)).isRunning()))) {
                runningScenario = (EQOnClickScenarioImp)scenarios.get(scenarioId);
                break;
            }
        }

        // Every failed precondition is signalled with a bare RemoteException: no running scenario,
        // a missing view for the service, or an unsupported service.
        if (runningScenario == null) {
            throw new RemoteException();
        }

        // Make sure the view for this service has been set
        switch (service) {
            case VIDEO_STREAMING:
                    if (this.videoViewReference.get() == null)
                        throw new RemoteException();
                break;
            case WEB:
                    if (this.webViewReference.get() == null)
                    throw new RemoteException();
                break;
            default:
                throw new RemoteException();
        }

        // The view check happens on the calling thread, but the view is read again on the main
        // thread. Because the reference is weak or may be replaced meanwhile, delegateTask can
        // still receive null.
        final EQOnClickScenarioImp scenario = runningScenario;
        // Call in the UI thread
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // The step detail is cast to the subtype for the service, so a mismatched detail
                // fails with ClassCastException on the main thread.
                switch (service) {
                    case VIDEO_STREAMING:
                        scenario.delegateTask((YoutubePlayerView) videoViewReference.get(), (EQOnClickVideoStepDetail) stepDetail);
                        break;
                    case WEB:
                        scenario.delegateTask((WebView) webViewReference.get(), (EQOnClickWebStepDetail) stepDetail);
                        break;
                }
            }
        });
    }

    /**
     * Request if the delegate has to stop or not
     */
    public boolean delegateMustStop(int scenarioId, String stepIds) throws RemoteException {
        // This only looks at scenarios already cached and never fetches from the source.
        EQOnClickScenarioImp scenario = (EQOnClickScenarioImp)scenarios.get(scenarioId);
        if (scenario == null) {
            throw new RemoteException();
        }
        return scenario.delegateMustStop(stepIds);
    }
	
	@Override
	public EQOnClickScenario getScenario(int scenarioId) {
		// A null descriptor from the source gives a null scenario.
		return getOrCreateScenario(scenarioSource.getScenario(scenarioId));
	}

	@Override
	public List<EQOnClickScenario> getScenariosAvailable() {
		List<ScriptDescriptor> returned = scenarioSource.getScenariosAvailable();
		// The cache is rebuilt in source order. Scenarios no longer offered are dropped unless
		// running, and cached instances are kept, so the returned list follows the source order.
		LinkedHashMap previous = new LinkedHashMap(scenarios);
		scenarios.clear();
		List<EQOnClickScenario> available = new ArrayList<>();
		for(ScriptDescriptor rd : returned) {
			if (rd != null && previous.get(rd.getScriptId()) != null)
				scenarios.put(rd.getScriptId(), previous.get(rd.getScriptId()));
			EQOnClickScenarioImp scenario = getOrCreateScenario(rd);
			if (scenario != null && !available.contains(scenario))
				available.add(scenario);
		}
		for (Object key : previous.keySet()) {
			if (!scenarios.containsKey(key) && ((EQOnClickScenarioImp) previous.get(key)).isRunning())
				scenarios.put(key, previous.get(key));
		}
		return available;
	}

    @Override
    public YoutubePlayerView getYouTubePlayerView() {
        return (YoutubePlayerView)videoViewReference.get();
    }

    @Override
    public void releaseResources() {
        releaseWebResources();
        releaseVideoResources();
    }

    @Override
    public void releaseVideoResources() {
        // Clearing replaces the reference instead of clearing it, so a step already posted still
        // holds the old reference.
        videoViewReference = new WeakReference(null);
    }

    @Override
    public void releaseWebResources() {
        webViewReference = new WeakReference(null);
    }

    @Override
    public void setWebViewComponent(WebView webView) {
        // Only a weak reference is kept; the caller must keep the view alive for delegation to
        // work.
        webViewReference = new WeakReference(webView);
    }

    @Override
    public void setYouTubePlayerView(YoutubePlayerView youTubePlayerView) {
        videoViewReference = new WeakReference(youTubePlayerView);
    }

    @Override
    public boolean isAvailable() {
        return true;
    }
}
