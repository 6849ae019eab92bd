/*
 * Runs a configured chain of test steps over one or more iterations on its own thread. The thread
 * restores saved progress, then walks the step list by posting each step to a handler on the given
 * looper. The handler builds the step's executor and starts it, and the executor's completion
 * callback moves to the next step or retries the same one. In SSM mode, progress is stored through
 * the information saver before each launch. Pauses, retries and waits between iterations are
 * handed to the scheduler as a future start time, after which the run returns. Status, the current
 * executor and the survey are shared between the outer object, the thread and the handler.
 */
package com.v3d.equalcore.internal.scenario;

import android.content.Context;
import android.os.Looper;
import android.os.Message;

import com.v3d.abstractgls.activity.ActivityInformation;
import com.v3d.android.library.core.anonymous.KpiAnonymousFilter;
import com.v3d.android.library.location.LocationInformation;
import com.v3d.android.library.location.client.LocationClient;
import com.v3d.android.library.location.client.LocationRequest;
import com.v3d.android.library.logger.EQLog;
import com.v3d.equalcore.ActivityInfoMapper;
import com.v3d.equalcore.GpsKpiPartFiller;
import com.v3d.equalcore.KpiProviderHost;
import com.v3d.equalcore.LocationRequestFactory;
import com.v3d.equalcore.ManagerRegistry;
import com.v3d.equalcore.PermissionChecker;
import com.v3d.equalcore.Scheduler;
import com.v3d.equalcore.ScanOptions;
import com.v3d.equalcore.ScenarioConfig;
import com.v3d.equalcore.ScenarioController;
import com.v3d.equalcore.ScenarioListener;
import com.v3d.equalcore.ScenarioState;
import com.v3d.equalcore.ScoringStepListener;
import com.v3d.equalcore.StringUtils;
import com.v3d.equalcore.TaskListener;
import com.v3d.equalcore.TaskFilterBase;
import com.v3d.equalcore.WeakOwnerHandler;
import com.v3d.equalcore.external.EQService;
import com.v3d.equalcore.external.EQServiceMode;
import com.v3d.equalcore.internal.configuration.model.scenario.StepConfig;
import com.v3d.equalcore.internal.configuration.model.scenario.step.PauseStepConfig;
import com.v3d.equalcore.internal.enums.EQServiceFactory;
import com.v3d.equalcore.internal.exception.EQFunctionalException;
import com.v3d.equalcore.internal.exception.EQTechnicalException;
import com.v3d.equalcore.internal.kpi.EQKpiBase;
import com.v3d.equalcore.internal.kpi.EQKpiInterface;
import com.v3d.equalcore.internal.kpi.base.EQPingKpi;
import com.v3d.equalcore.internal.kpi.base.EQWebKpi;
import com.v3d.equalcore.internal.kpi.part.EQActivityKpiPart;
import com.v3d.equalcore.internal.kpi.part.EQGpsKpiPart;
import com.v3d.equalcore.internal.survey.service.EQSurveyImpl;
import com.v3d.equalcore.internal.survey.service.EQSurveyImplManager;
import com.v3d.equalcore.internal.task.ScheduleCriteria;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Responsible on managing every scenario step and executing it
 * 
 */
public class Scenario {

    /**
     * Status moves from UNDEFINED to RUNNING in start, or to FAILURE if starting throws.
     * stopOnTimeout sets TIMEREACH, stopScenario sets ABORTED, and manageIteration sets SUCCESS
     * once the iteration limit is passed.
     */
    public enum EQScenarioStatus {
        UNDEFINED, RUNNING, SUCCESS, FAILURE, ABORTED, TIMEREACH
    }

    private static final String TAG = "V3D-EQ-SCENARIO";            // Log cat TAG Used

    private final EQServiceMode serviceMode;
    private final Context context;
    private EQScenarioStatus status;
    private final ScenarioConfig config;
    /**
     * Created again on each successful start; handleSurvey and the saveState helpers read its
     * counters, so they need start to have run first.
     */
    private ScenarioThread scenarioThread;
    /* package */ ScenarioController listener;

    /**
     * The current running executor 
     */
    private EQBaseStepExecutor currentExecutor = null;
    
    /**
     * Store the last speed
     */
    private float lastSpeed = 0;
    
    /**
     * Start time of the last GPS collection
     */
    private long gpsTimestamp = 0;    
    
    // Timer stopping the scenario when its duration is reached
    private Timer timer ;
    
    /**
     * Stores progress: isAcceptable receives each ScenarioState snapshot, and createItem returns
     * the state that run resumes from.
     */
    private final TaskFilterBase informationSaver ;
    /**
     * Computes every delay used here: pause lengths, the next allowed launch outside the schedule
     * window, startup random delays, retry back-off and speed-based adaptive pauses.
     */
    private final Scheduler pauseCalculator ;
    /**
     * Passed to every step executor built by the handler; isRetryable and the code checks are
     * called statically on StepOptions.
     */
    private final StepOptions retryRules ;
    
    private final PermissionChecker stepDependencies ;

	private final KpiAnonymousFilter anonymousFilter;

	private final ManagerRegistry options;

	private final KpiProviderHost serviceProvider;

	/**
	 * Passed unchanged to each step executor the handler builds.
	 */
	private final List steps;

    // Set once a completed survey was signalled
    private boolean completionArmed;

    /**
     * The handler and the GPS location requests both run on this looper.
     */
    private final Looper looper;

    /**
     * Receives onTaskDone whenever the run stops to wait for a later launch; when it is null, no
     * later launch is requested.
     */
    private TaskListener scheduler;

	private final EQSurveyImplManager surveyManager;

	private EQSurveyImpl survey;

    /**
     * Passes a null survey manager, so createSurvey returns null and no survey is ever attached to
     * a scenario built this way.
     */
    public Scenario(final Context poContext, final ScenarioConfig poConfig, final EQServiceMode poMode, final TaskFilterBase infoSaver,
                    final PermissionChecker stepDependencyChecker, final KpiAnonymousFilter anonymousFilter, ManagerRegistry managerRegistry, final KpiProviderHost serviceProvider, List coreSubManagers, Looper looper) {
        this(poContext,poConfig,poMode,infoSaver,stepDependencyChecker,anonymousFilter,managerRegistry,serviceProvider,null,coreSubManagers,looper);
    }

    public Scenario(final Context poContext, final ScenarioConfig poConfig, final EQServiceMode poMode, final TaskFilterBase infoSaver,
    		final PermissionChecker stepDependencyChecker, final KpiAnonymousFilter anonymousFilter, ManagerRegistry managerRegistry, final KpiProviderHost serviceProvider, EQSurveyImplManager surveyImplManager, List coreSubManagers, Looper looper) {
        
        // Save context
        this.context = poContext;
        this.surveyManager = surveyImplManager;
        // The configuration is copied, so later changes to the caller's object do not affect this
        // run.
        this.config = new ScenarioConfig(poConfig);
        this.serviceMode = poMode;
        status = EQScenarioStatus.UNDEFINED;
        this.informationSaver = infoSaver ;
        // Built from the caller's config rather than the copy; it reads limits, SSM step options
        // and extras once, at construction.
        this.pauseCalculator = new Scheduler(poConfig.getLimits(), poConfig.getSsmStep(), poConfig.getExtras()) ;
        this.retryRules = new StepOptions(poConfig.isEnabled()) ;
        this.stepDependencies = stepDependencyChecker ;
        this.anonymousFilter = anonymousFilter ;
        this.options = managerRegistry;
        this.serviceProvider = serviceProvider;
        this.steps = coreSubManagers;
        this.looper = looper;
        // Keep the survey
        if(poConfig.getConditions() != null && surveyManager != null) {
            this.survey = createSurvey();
        }
        
    }

    /**
     * Only the thread created by a later start receives this listener, because start copies it
     * into the new thread.
     */
    public void setListener(final ScenarioController poListener) {
        this.listener = poListener;
    }

    public EQBaseStepExecutor getCurrentExecutor() {
		return currentExecutor;
	}

	/**
     * @return the configuration of this scenario
     */
    public ScenarioConfig getConfig() {
        return config;
    }

    public EQScenarioStatus getStatus() {
        return status;
    }

	/**
	 * Creates the survey on first call if the config has conditions. It can still return null when
	 * no manager exists or creation fails.
	 */
	public EQSurveyImpl getSurvey() {
    	if(this.survey == null && this.config.getConditions() != null) {
    		this.survey = createSurvey();
    	}
		return survey;
	}

    /** 
     * Start Scenario
     * 
     */
    public void start() throws EQFunctionalException {
    	
    	// Only OCM refuses a second start while RUNNING; in other modes, a new thread and timer
    	// replace the references to the old ones.
    	if (EQServiceMode.OCM.equals(this.serviceMode) && EQScenarioStatus.RUNNING.equals(this.status)) {
    		throw new EQFunctionalException(13000, "Unable to start scenario : "  + this + ", Scenario Manager is already use");
    	}
    	
        EQLog.d(TAG, "start("+this.config.getScenarioId()+")");
         
        // An empty step list only logs a warning: no thread starts and the status stays as it was.
        if(this.config.getSteps().size()<=0){
            EQLog.w(TAG, "start()"+" empty scenario");
        } else {
            try {
            	// A positive getPriority value is used as a run-time limit in seconds. For
            	// example, 120 schedules stopOnTimeout 120000 ms after start. Zero or less sets no
            	// timer.
            	if (this.config.getPriority() > 0) {
	            	// Reset the timer
	            	if (this.timer != null) {
	            		this.timer.cancel();
	            	}
	            	
	            	// Create the new timer
	            	this.timer = new Timer("TIMER_ScenarioManager_StartTimeout_" + System.currentTimeMillis());
	            	
	                // Stop the scenario once its duration is reached
	                this.timer.schedule(new TimerTask() {
						@Override
						public void run() {
			            	EQLog.i(TAG, "Scenario duration is reached");
							stopOnTimeout("Duration is reached");
							
						}
					}, this.config.getPriority()*1000);
            	}

                // Set status
        	    this.status = EQScenarioStatus.RUNNING ;
                        
    			// Start thread for scenario manager
                this.scenarioThread = new ScenarioThread(this.context, this.config.isSkippable()) ;
                // Listener, mode and id must be set before start, because run reads them as soon
                // as the thread begins.
                this.scenarioThread.setPriority(Thread.MAX_PRIORITY) ;
                this.scenarioThread.setListener(this.listener) ;
                this.scenarioThread.setMode(this.serviceMode) ;
    			this.scenarioThread.setScenarioId(this.config.getScenarioId());
                this.scenarioThread.start() ;

            } catch(Exception e) {
            	EQLog.d(TAG, "Exception while starting MainLoop a in dedicated thread");
            	// Any exception during setup leaves the scenario in FAILURE, with no thread
            	// running, though a timer scheduled above may remain.
            	this.status = EQScenarioStatus.FAILURE;
            }
        }
    }

    /**
     * Stop scenario with timeout message
     */
    public void stopOnTimeout(String message) {
        // Only marks the status and cancels the running step. The TIMEREACH callback fires the
        // next time runNextStep or manageIteration checks the status.
        EQLog.d(TAG, "stop("+this.config.getScenarioId()+")");
        this.status = EQScenarioStatus.TIMEREACH ;
        if(this.currentExecutor != null) {
        	this.currentExecutor.cancel(message);
        }
    }
    
    /**
     * Stop scenario with string reason
     * @param reason the stop reason
     */
    public void stop(String reason) {
        // Does nothing before start. Afterwards, the thread sets ABORTED and cancels the current
        // executor through stopScenario.
        EQLog.d(TAG, "stop("+this.config.getScenarioId()+", "+reason+")");

        // Forward the stop to the running thread
		if(scenarioThread != null) {
			scenarioThread.stopWithReason(reason);
		}
    }
    
    public void setScheduler(TaskListener scheduler) {
        this.scheduler = scheduler;
    }
    
    /*package*/ void handleSurvey(EQSurveyImpl poSurvey, boolean completed) {
        
        // The thread's start timestamp is used as the survey's scenario id; a value of zero or
        // less blocks submission.
        long scenarioId = this.scenarioThread.getStartTimestamp();
        
        // A completed signal arms later submissions, so a later call with completed false can
        // still send the survey.
        if(completed) {
            this.completionArmed = true;
        }
        
        // Submission needs a start timestamp above zero, either a completed signal now or an
        // earlier one, and a non-null survey whose isCompleted is true.
        if(((completed && scenarioId > 0) ||
          (!completed && scenarioId > 0 && this.completionArmed)) && poSurvey != null && poSurvey.isCompleted()) {
            
        	// Set scenario ID
        	poSurvey.setScenarioId(scenarioId);
			// The survey stays referenced if sending fails, so a later callback can try again; a
			// successful send clears it.
			this.survey = poSurvey;
        	// Un-reference the survey for JVM garbage collector
        	if(submitSurvey(poSurvey)) this.survey = null;
        }
    }
    
    /**
     * Counts the non-pause steps before index, for progress reporting. With steps [Ping, Pause,
     * Web], index 2 gives 1 and index 3 gives 2. Any index above the list size returns the full
     * non-pause count.
     */
    private int countStepsBefore(int index, ArrayList<StepConfig> scenarioSteps) {
        // Check input
        if(index > scenarioSteps.size()) {
            return countStepsExcludingPause(scenarioSteps);
        }
        
        // Loop
        int result = 0;
        for(int i = 0; i < index; i++) {
            if(!(scenarioSteps.get(i) instanceof PauseStepConfig)) result++;
        }
        
        // return
        return result;
    }

    /**
     * Total number of steps other than pause steps. For [Ping, Pause, Web] the result is 2.
     */
    private int countStepsExcludingPause(ArrayList<StepConfig> scenarioSteps) {
        int result = 0;
        for(StepConfig step : scenarioSteps) {
            if(!(step instanceof PauseStepConfig)) result++;
        }
        return result;
    }

    /**
     * Snapshots position, launch time and retry count into a ScenarioState and returns whether the
     * saver accepted it.
     */
    private boolean saveScenarioInformation(int scenarioId, int stepIndex, int iteration, long startTimestamp, long nextLaunch, int retry) {
        EQLog.d(TAG, "saveScenarioInformation(" + scenarioId + ", " + stepIndex + ", " + iteration + ", " + startTimestamp + ", " + nextLaunch + ", " + retry + ")");
        return this.informationSaver.isAcceptable(new ScenarioState(scenarioId, stepIndex, iteration, startTimestamp, nextLaunch, retry));
    }

    /**
     * Stores the thread's current position with its current retry count, to resume at nextLaunch.
     */
    private boolean saveStateAt(long nextLaunch) {
        return saveStateAtStep(nextLaunch, this.scenarioThread.attemptCount);
    }

    /**
     * Reads step, iteration and start timestamp from the live thread, so the thread must already
     * exist.
     */
    private boolean saveStateAtStep(long nextLaunch, int retry) {
        int scenarioId = this.config.getScenarioId();
        ScenarioThread thread = this.scenarioThread;
        return saveScenarioInformation(scenarioId, thread.stepIndex, thread.iteration, thread.startTimestamp, nextLaunch, retry);
    }
        
    /**
     * Any EQTechnicalException from the manager is logged and turned into a null result.
     */
    private EQSurveyImpl createSurvey() {
        
        try {
            if(this.surveyManager != null && this.config.getConditions() != null) {
                return this.surveyManager.createSurvey(EQService.CHAINED_TEST, EQServiceMode.OCM, this.config.getConditions().getId(), "OCM");
            }
        } catch(EQTechnicalException failException) {
            EQLog.w(TAG, "can't get survey on survey manager");
        }
        
        // Fail
        return null;
    }
    
	/**
	 * Returns true only if send completed without throwing; a missing survey or manager returns
	 * false before any work is done.
	 */
	private boolean submitSurvey(EQSurveyImpl survey) {
	    // Check inputs
	    if(survey == null || this.surveyManager == null) return false;

	    // Submit
		try {
		   // Gets the set of services used in the configuration we want to submit a survey for
            HashSet<String> scenarioSteps = new HashSet<String>() ;
            // Steps with no service are skipped, and the set removes duplicates. Two ping steps
            // and one web step give two names, joined with commas in set order.
            for(StepConfig step : this.config.getSteps()) {
                if(step.getService() != null) {
                    scenarioSteps.add(EQServiceFactory.fromService(step.getService()).getServiceName());
                }
            }

            // Save the given survey
			this.surveyManager.send(survey, StringUtils.join(",", scenarioSteps.toArray(new String[]{})));
			return true;
		} catch (Exception e) {
			// Fail
			return false;
		}
	}

    /**
     * Scenario shall stop
     */
	private void fireCompleteCallback() {
        // Runs on successful completion: it tries the survey, cancels the duration timer, then
        // calls the listener's stop.
        EQLog.d(TAG, "fireScenarioCompleteCallback()");

		// Send the survey if any
		this.handleSurvey(survey, false);
    	
    	// Kill the timer if needed
    	if (this.timer != null) {
    		this.timer.cancel();
    	}
    	
        if(this.listener != null) {
            this.listener.stop() ;
        }
    }

	/**
	 * Called at the start of each new iteration with its 1-based number, and forwards it to the
	 * listener's cancel.
	 */
	private void fireIterationStartCallback(final int poIterationValue) {
        EQLog.d(TAG, "fireScenarioIterationStartCallback("+poIterationValue+")");
        if(this.listener != null) {
            this.listener.cancel(poIterationValue) ;
        }
    }
	
    /**
     * Reached only outside SSM mode, after the last step of an iteration, and forwards the number
     * to the listener's release.
     */
    private void fireIterationCompleteCallback(final int poIterationValue) {
        EQLog.d(TAG, "fireScenarioIterationCompleteCallback("+poIterationValue+")");
        
        if(this.listener != null) {
            this.listener.release(poIterationValue) ;
        }
    }
	
	/**
	 * Only logs; the pause itself is handed to the scheduler before this is called.
	 */
	private void firePauseCallback() {
        EQLog.d(TAG, "fireScenarioPauseCallback()");
    }
	
	/**
	 * Runs when the thread finds ABORTED: it tries the survey, cancels the timer, then calls the
	 * listener's start.
	 */
	private void fireAbortedCallback() {
        EQLog.d(TAG, "fireScenarioAbortedCallback()");
        
		// Send the survey if any
        this.handleSurvey(survey, false);
        
        // Remove the timer
        if (this.timer != null) {
    		this.timer.cancel();
    	}
        
        if(this.listener != null) {
            this.listener.start() ;
        }
    }
	
	/**
	 * Runs when the thread finds TIMEREACH: it tries the survey, cancels the timer, then calls the
	 * listener's reset.
	 */
	private void fireSessionTimeReachCallback() {
        EQLog.d(TAG, "fireScenarioSessionTimeReachCallback()");
        
        
        // Send the survey if any
        this.handleSurvey(survey, false);
        
        // Remove the timer
        if (this.timer != null) {
    		this.timer.cancel();
    	}
        
        if(this.listener != null) {
            this.listener.reset() ;
        }
    }

    /**
     * Reached from stop through the thread, and from a handler message with what equal to 1; the
     * reason is passed on to the executor's cancel.
     */
    private void stopScenario(String reason) {
        
        EQLog.d(TAG, "stopScenario("+config.getScenarioId()+")");
        
        // Set status
        status = EQScenarioStatus.ABORTED ;
        
        // Abort the current step if any
        if(currentExecutor != null) {
            currentExecutor.cancel(reason) ;
        }
    }

    /**
	 * Process executed when Scenario manager start
	 * 
	 */
    private class ScenarioThread extends Thread {

		/**
		 * Iteration starts at 1 and step index at 0, but run overwrites both from the saved state.
		 */
		private int iteration = 1, stepIndex= 0 ;

		/**
		 * Stays -1 until run restores it; handleSurvey treats any value of zero or less as not
		 * started.
		 */
		private long startTimestamp = -1;

		private ScenarioController listener;
				
		private EQServiceMode mode;

        private int scenarioId = 0;

        /**
         * When the last step was posted to the handler; adaptive pauses and handler logging
         * measure elapsed time from it.
         */
        private long stepStartTime = System.currentTimeMillis();

        private final LocationClient locationClient;
        private final boolean adaptive;
        private final ScenarioHandler handler;

		/**
		 * Failed attempts of the current step. It goes up on each retry, is saved with the state,
		 * and goes back to 0 when a step finishes without a retry.
		 */
		private int attemptCount;
		/**
		 * Set from a scoring executor's timeout when a step ends in adaptive mode; the next pause
		 * adds it to its length.
		 */
		private long pauseDeadline;

		/**
		 * Needs the service provider's location client; the handler keeps the thread as its owner
		 * and runs on the scenario's looper.
		 */
		private ScenarioThread(final Context context, boolean adaptive) {
            this.locationClient = serviceProvider.getTelephonyHost().getLocationClient();
            this.handler = new ScenarioHandler(context, ScenarioThread.this, Scenario.this, looper);
            this.adaptive = adaptive;
		}

		private void fireStartedCallback() {
            EQLog.d(TAG, "fireScenarioStartedCallback()");
            
            if(this.listener != null) {
            	this.listener.release();
            }
        }
		
		/**
		 * Ends one pass over the steps. It returns to step 0 and increments the iteration, then
		 * finishes if the limit is passed. For example, with getDuration 3, finishing iteration 3
		 * makes it 4, which is greater than 3, so the status becomes SUCCESS. A getDuration of
		 * zero or less never finishes this way.
		 */
		private void manageIteration(long poStepExecutionDuration) {
			
			EQLog.d(TAG, "manageIteration("+this.iteration+" / "+Scenario.this.config.getDuration()+")");

			if(EQScenarioStatus.ABORTED.equals(Scenario.this.status)) {
				fireAbortedCallback();
			} else if(EQScenarioStatus.TIMEREACH.equals(Scenario.this.status)) {
				fireSessionTimeReachCallback();
			} else {	
				
				// Launch to first step ...
				this.stepIndex = 0; this.iteration ++;
					
				// End of the iteration
				if(this.iteration > Scenario.this.config.getDuration() && Scenario.this.config.getDuration() > 0) {
					// Set status to success
					Scenario.this.status = EQScenarioStatus.SUCCESS;
					
					EQLog.d(TAG, "manageIteration()"+ " Scenario is finished");

					// Notify manager
					fireCompleteCallback();

					// Only store when in SSM mode
					if(Scenario.this.serviceMode == EQServiceMode.SSM) {
                        // Saves a finished state at step 0 with a further incremented iteration
                        // and Long.MAX_VALUE as next launch, so the saved state holds no near-term
                        // relaunch time.
                        Scenario.this.saveScenarioInformation(Scenario.this.config.getScenarioId(), 0, ++this.iteration, this.startTimestamp, Long.MAX_VALUE, this.attemptCount);
						if(scheduler != null) {
							scheduler.onTaskDone(null, null, false);
						}
					}
				} else {
					
					// Notify manager that new cycle is about to begin
					if(0 == this.stepIndex) {
						// Step index was just reset to 0, so the listener hears of each new
						// iteration before its first step runs.
						fireIterationStartCallback(this.iteration);
					}
					runNextStep(poStepExecutionDuration);
				}
			}
		}

		/**
		 * Execute a step for the scenario. Depending on the step configuration the step will be:
		 *  <ul>
		 *  	<li>Launched immediately</li>
		 *  	<li>Launched later using the provided timeout from configuration payload</li>
		 *  </ul>
		 */
		private void manageStep(final StepConfig poStepValue, final long poStepExecutionDuration) {
			
			// Setup the step config before sending the step immediately
			StepConfig lStepConfig = poStepValue;
			
			// Counts all steps, pauses included, for logging only.
			final int ltotalSteps = Scenario.this.config.getSteps().size();
			
			EQLog.i(TAG, "Start Current step: " + poStepValue + " ; " + this.stepIndex + "/" + ltotalSteps + " for scenario Id : " + this.scenarioId);

            final long startTime = System.currentTimeMillis();
			
			final boolean lPauseStep = poStepValue instanceof PauseStepConfig;
			// In SSM mode, a pause stores the next step as the resume point, launched at now plus
			// the computed delay.
			if(lPauseStep && Scenario.this.serviceMode == EQServiceMode.SSM) {		
				long nextDelay = Scenario.this.pauseCalculator.calculateDelay((PauseStepConfig) poStepValue);
				
				Scenario.this.saveScenarioInformation(Scenario.this.config.getScenarioId(), this.stepIndex + 1, this.iteration, this.startTimestamp, startTime + nextDelay, this.attemptCount) ;
				
				// Short pauses that are not the last step run directly, others are scheduled
                if ((nextDelay <= 15000) && (this.stepIndex + 1 < ltotalSteps)) {
				} else {
					if (scheduler != null) {
                        scheduler.onTaskDone(null, createCriteria(startTime + nextDelay));
					}
					
					// Notify manager that we are in pause
					firePauseCallback();
					return;
				}				
			} else if(Scenario.this.serviceMode == EQServiceMode.SSM && !Scenario.this.pauseCalculator.isWithinScheduleNow()) {
				// Outside the allowed schedule window, a non-pause SSM step is not run. The same
				// step index is saved to launch after the delay, then control returns.
				long nextDelay = Scenario.this.pauseCalculator.calculateNextDelay();
				
				Scenario.this.saveStateAt(startTime + nextDelay);
                if(scheduler != null) {
                    scheduler.onTaskDone(null, createCriteria(startTime + nextDelay));
                }

                return;
            }
			
			if (lPauseStep) {
				PauseStepConfig lInitialConfig = (PauseStepConfig) lStepConfig;

                // Adaptive pauses add the time left of the previous step's deadline. With a 30 s
                // pause, a deadline of 5000 ms and 8000 ms spent since the last step started, the
                // time left is -3000, giving 27000 ms, rounded to 27 s.
                if(this.isAdaptive()) {

                    final long timeLeft = pauseDeadline - (startTime - stepStartTime);
                    final long newDuration = (lInitialConfig.getDuration()*1000) + timeLeft;

                    EQLog.v(TAG, (lInitialConfig.getDuration()*1000) + " + (" + pauseDeadline  + " - (" + startTime + " - " + stepStartTime + ")) = " + newDuration);
                    lStepConfig = new PauseStepConfig(Math.round(newDuration/1000.f), poStepValue.getRoamingMode());
                }
				else {
					 // Otherwise the previous step's reported delay is taken off the pause, using
					 // integer division. A 30 s pause after 4500 ms gives 25 s; the -1 from an
					 // immediate start gives (30000+1)/1000 = 30 s.
					 final long lNewDuration = (1000 * lInitialConfig.getDuration() - poStepExecutionDuration) / 1000;
					 lStepConfig = new PauseStepConfig((int) lNewDuration, poStepValue.getRoamingMode());
				}
				 
			}
			
			// Updated only when a step is really posted, so the adaptive time-left and the
			// handler's delta both count from this moment.
			stepStartTime = startTime;
			
			EQLog.i(TAG, "ManageStep() Start the step");

            // The message carries the possibly rebuilt config and has what set to 0, which the
            // handler treats as run step rather than abort.
            Message msg = handler.obtainMessage(0, lStepConfig);
            handler.sendMessage(msg);
            
		}

		/**
		 * Moves to the step at stepIndex, or ends the iteration once the index has passed the last
		 * step. The delay is the previous step's elapsed value and is only used to shorten a
		 * following pause.
		 */
		private void runNextStep(long delay) {

			final ArrayList<StepConfig> lSteps = Scenario.this.config.getSteps();

			final int lTotalSteps = lSteps.size();

			if (EQScenarioStatus.ABORTED.equals(Scenario.this.status)) {
				fireAbortedCallback();
			} else if (EQScenarioStatus.TIMEREACH.equals(Scenario.this.status)) {
				fireSessionTimeReachCallback();
			} else {

				// Cleared before the next executor exists, so progress callbacks arriving in
				// between are ignored by the handler's null check.
				Scenario.this.currentExecutor = null;

				// True when stepIndex is at or beyond the step count, meaning every step of this
				// iteration has run.
				if (this.stepIndex + 1 > lTotalSteps) {
					// In SSM mode, the wait until the next iteration is scheduled rather than run;
					// other modes restart at once through manageIteration.
					if (Scenario.this.serviceMode == EQServiceMode.SSM) {
						// Adaptive pause based on a GPS collection
						if (Scenario.this.config.getLimits().isEnabled()) {

							// Start timer
							Scenario.this.gpsTimestamp = System
									.currentTimeMillis();

							// Use the GPS settings of the last step
							final StepConfig lStepConfig = lSteps
									.get(lSteps.size() - 1);
                            // Collects into a ping KPI with the GPS settings of the last step. The
                            // call returns at once, and onRequestFinished continues the flow
                            // through onGpsCollected.
                            final EQPingKpi pingKpi = new EQPingKpi(Scenario.this.serviceMode);

                            final LocationRequest request = LocationRequestFactory.createLocationRequest(locationClient, lStepConfig.getGps(), looper, new LocationRequest.Callback() {

                                @Override
                                public void onNewActivityInformation(ActivityInformation information) {
                                    super.onNewActivityInformation(information);
                                    EQActivityKpiPart part = pingKpi.getActivity();
                                    if(part != null) {
                                        // Merges activity data into the KPI only if it already has
                                        // an activity part; otherwise the update is dropped.
                                        pingKpi.setActivity(activityMerger.applyInformation(part, information));
                                    }
                                }

                                @Override
                                public void onNewLocationInformation(LocationInformation information, LocationInformation information1) {
                                    EQGpsKpiPart part = pingKpi.getGpsInfos();
                                    if(part != null) {
                                        // Only the second location argument is merged, and only
                                        // into an existing GPS part.
                                        pingKpi.setGpsInfos(locationMerger.fillGpsPart(part, information1));
                                    }
                                }

                                @Override
                                public void onRequestFinished(LocationRequest request, LocationInformation locationInformation, ActivityInformation activityInformation) {
                                    onGpsCollected(pingKpi);
                                }
                            });
                            locationClient.addRequest(request);
						}

						else {
                            // Schedule
                            long nextDelay = pauseCalculator.calculateDelay((PauseStepConfig) null);
                            // A positive delay saves the next iteration at step 0 and waits for
                            // the scheduler; zero or less restarts at once through manageIteration
                            // with -1.
                            if (nextDelay > 0) {
                                final long startTime = System.currentTimeMillis();
                                Scenario.this.saveScenarioInformation(
                                        Scenario.this.config.getScenarioId(), 0,
                                        ++this.iteration, this.startTimestamp,
                                        startTime + nextDelay, this.attemptCount);
                                if (scheduler != null) {
                                    scheduler.onTaskDone(null, createCriteria(startTime + nextDelay));
                                }
                            } else {
                                manageIteration(-1);
                            }
						}
					} else {
						// Notify manager that the iteration is completed
						fireIterationCompleteCallback(this.iteration);
						
						// Case of the reset to first step
						manageIteration(delay);
					}
				} else {
					EQLog.d(TAG, "ManageStep( Index: " + this.stepIndex + "/"
							+ lTotalSteps + ", Iteration :" + this.iteration
							+ "/" + Scenario.this.config.getDuration() + ", "
							+ delay + ")");
					// Still inside the iteration: the step at the current index is handed to
					// manageStep with the carried delay.
					manageStep(lSteps.get(this.stepIndex), delay);
				}
			}
		}

        /**
         * Called by the handler once an executor is built, so stop and timeout can cancel the
         * running step.
         */
        public void setExecutor(EQBaseStepExecutor executor) {
            Scenario.this.currentExecutor = executor;
        }

        /**
		 * {@inheritDoc}
		 */
        @Override
        public void run() {
        	// Restores progress before any step runs, then either defers the first launch to the
        	// scheduler or runs the next step at once.
        	EQLog.v(TAG, "run()");
            
        	// Log the life cycle which starts here
            fireStartedCallback();

            // Restore the saved scenario information to start from previous point
            final ScenarioState scenarioInfo = Scenario.this.informationSaver.createItem(Scenario.this.config.getScenarioId());
            // Copies the restored start timestamp, iteration, step index and retry count into the
            // thread, replacing its starting values.
            this.startTimestamp = scenarioInfo.getScenarioId();
            this.iteration = scenarioInfo.getIterationIndex();
            this.stepIndex = scenarioInfo.getStepIndex();
            this.attemptCount = scenarioInfo.getRetry();

            EQLog.i(TAG, "current iteration: " + this.iteration);
            EQLog.i(TAG, "current step: " + this.stepIndex);

            // Local variable for next delay
            long lNextDelay = scenarioInfo.getNextLaunch();
            
            // Evaluate if there is random delay at startup
            boolean isRandomNeeded = Scenario.this.pauseCalculator.isRandomAllowed(scenarioInfo.getId() == -1);
            
            // Delay the launch when a future launch is saved or a random delay is needed
            if (lNextDelay != -1 && lNextDelay >= System.currentTimeMillis()
                    || isRandomNeeded)
            {
            	// The first clause needs a saved launch time that is set and not yet reached; a
            	// random delay forces deferral even without one and replaces the saved time.
            	if (isRandomNeeded) {
            		lNextDelay = System.currentTimeMillis()
            				+ Scenario.this.pauseCalculator
            					.calculateDelayOrRandom(scenarioInfo.getId() == -1);
            	}
            	
                EQLog.v(TAG, "First delay");

                // The current position is saved with the deferred launch time before the scheduler
                // is told, and the thread then ends without running a step.
                Scenario.this.saveStateAt(lNextDelay);
                if (Scenario.this.scheduler != null) {
                    Scenario.this.scheduler.onTaskDone(null, createCriteria(lNextDelay));
                }
                
                return;
            } else {
            	// Directly launch next step
            	runNextStepImmediately();
            }
        }

		/**
		 * Passes -1 as the previous step's delay, which makes a following non-adaptive pause
		 * slightly longer through integer division.
		 */
		private void runNextStepImmediately() {
			// DO not support any expected timeout.
			long delay = -1;
			runNextStep(delay);
		}

		private void setListener(ScenarioController poListener) {
			// Save it 
			listener = poListener;
		}
		
		private void setMode(final EQServiceMode serviceMode) {
			this.mode = serviceMode;
		}

		private EQServiceMode getMode() {
			return this.mode;
		}

        private void setScenarioId(int scenarioId) {
    		// For the three listed ids, scenarioId stays at 0; the field is used only in step
    		// logging.
    		if (scenarioId != 11113 && scenarioId != 11111 && scenarioId != 11112) {
                this.scenarioId = scenarioId ;
            }
        }

		private long getStartTimestamp() {
			return this.startTimestamp;
		}

        /**
         * Adds pause-free progress numbers to the listener. For example, at stepIndex 2 of [Ping,
         * Pause, Web], calculatedStep is 1 and totalSteps is 2.
         */
        private void onStepProgress(EQBaseStepExecutor executor, int currentIteration, int stepIndex, int stepOrderId, int max, EQKpiInterface data) {
            EQLog.d(TAG, "onScenarioStepProgress()");
            if (this.listener != null) {
                int calculatedStep = Scenario.this.countStepsBefore(stepIndex, Scenario.this.config.getSteps());
                int totalSteps = Scenario.this.countStepsExcludingPause(Scenario.this.config.getSteps());
                this.listener.schedule(currentIteration, stepIndex, executor, stepOrderId, max, data, calculatedStep, totalSteps);
            }
        }

        /**
         * Forwards a finished step's KPI to the listener; choosing the next step is left to the
         * handler callback.
         */
        private void onStepComplete(EQBaseStepExecutor executor, int iteration, int stepIndex, EQKpiInterface kpi) {
            EQLog.d(TAG, "onScenarioStepComplete event at : " + System.currentTimeMillis());

            if (this.listener != null) {
                this.listener.schedule(iteration, stepIndex, executor, kpi) ;
            }
        }

        private EQServiceMode getServiceMode() {
            return Scenario.this.serviceMode;
        }

        /**
         * Called when the executor reports onFinished; it forwards the current position and
         * executor to the listener.
         */
        private void onStepReady(int iteration, int stepIndex, EQBaseStepExecutor executor) {
            EQLog.d(TAG, "onScenarioStepReady()");

            if (ScenarioThread.this.listener != null) {
                ScenarioThread.this.listener.schedule(iteration, stepIndex, executor) ;
            }
        }

        EQBaseStepExecutor getCurrentExecutor() {
            return Scenario.this.currentExecutor;
        }

        /**
         * Unlike the other forwarders, this and handleStepMessage call the listener without a null
         * check.
         */
        private void notifyStep(int stepIndex, StepConfig config) {
            ScenarioThread.this.listener.configure(stepIndex, config);
        }

        /**
         * The listener's answer is returned straight to the executor through onStepFailed.
         */
        private boolean handleStepMessage(int stepIndex, String errorCode) {
            return ScenarioThread.this.listener.isEnabled(stepIndex, errorCode);
        }

        /**
         * Runs on the caller's thread, not this one; it only changes shared status and cancels the
         * executor.
         */
        private void stopWithReason(String reason) {
            Scenario.this.stopScenario(reason);
        }

        /**
         * Ends the GPS collection that starts an adaptive pause and computes how long the
         * collection took.
         */
        private void onGpsCollected(EQKpiInterface data) {
            EQLog.d(TAG, "onScenarioStepGpsCollected");

            final long now = System.currentTimeMillis();

            // Time spent collecting the GPS
            final long gpsDeltaTimer = now - gpsTimestamp;

            // Reset first, so a KPI without GPS data or with zero speed leads to a pause based on
            // speed 0.
            lastSpeed = 0;

            // Apply speed if good ...
            if(data instanceof EQKpiBase) {
                EQGpsKpiPart kpi = ((EQKpiBase) data).getGpsInfos();
                if (kpi != null && kpi.getSpeed() != 0) {
                    // Save
                    Scenario.this.lastSpeed = kpi.getSpeed();
                    EQLog.i(TAG, "add gps speed to " + kpi.getSpeed() + ", with service: " + "GLOBAL");
                    EQLog.i(TAG, "last lat: " + kpi.getLatitude() + ", last long: " + kpi.getLongitude());
                }
            }
            // The collection time is passed on so it can be taken off the adaptive pause.
            startAdaptivePause(gpsDeltaTimer);
        }

        /**
         * Builds the launch request given to the scheduler: an absolute start time in
         * milliseconds, no exact-time need, and the config's network requirement.
         */
        private ScheduleCriteria createCriteria(long timestamp) {
            EQLog.i(TAG, "Chained test " + Scenario.this.config.getScenarioId() + " step schedule at " + new Date(timestamp));
            ScheduleCriteria criteria = new ScheduleCriteria();
            criteria.setStartTimestamp(timestamp);
            criteria.setIsExactTimeRequired(false);
            criteria.setRequiredNetworkType(Scenario.this.config.needsNetwork());
            return criteria;
        }

        /**
         * Waits for the next iteration using a speed-based delay less the time already spent
         * collecting GPS. For example, 60000 minus a 12000 ms collection gives a launch 48000 ms
         * from now, saved at step 0 of the next iteration.
         */
        private void startAdaptivePause(long gpsDeltaTimer) {
            EQLog.v(TAG, "startAdaptiveTimerPauseStep");

            final long timerPause = Scenario.this.pauseCalculator.calculateDelayForFactor(Scenario.this.lastSpeed);
            EQLog.d(TAG, "Calculated adaptive timer = " + timerPause);
            EQLog.d(TAG, "Gps Collection delta = " + gpsDeltaTimer);
            long nextDelay = timerPause - gpsDeltaTimer;
            // Set next delay only with positive delay
            if (nextDelay < 0) {
                // A collection longer than the computed pause means the next iteration is due at
                // once rather than in the past.
                nextDelay = 0;
            }

            EQLog.v(TAG, "adaptive timer with " + nextDelay + " seconds, Last GPS speed:" + Scenario.this.lastSpeed);

            // Save schedule
            nextDelay += System.currentTimeMillis();
            // Increments the iteration in memory and saves the next iteration at step 0, then
            // hands the launch time to the scheduler.
            Scenario.this.saveScenarioInformation(Scenario.this.config.getScenarioId(), 0, ++iteration, startTimestamp, nextDelay, this.attemptCount);
            if (Scenario.this.scheduler != null) {
                Scenario.this.scheduler.onTaskDone(null, createCriteria(nextDelay));
            }
        }

        private boolean isAdaptive() {
            return this.adaptive;
        }
    }

    /**
     * Runs steps on the scenario's looper for a weakly held thread owner and reaches scenario
     * state through the stored Scenario.
     */
    private static class ScenarioHandler extends WeakOwnerHandler<ScenarioThread> {

        private final Context context;
        private Scenario scenario;
        /**
         * Leaves scenario null; only the four-argument constructor sets it, and that is the one
         * ScenarioThread uses.
         */
        public ScenarioHandler(Context context, ScenarioThread owner, Looper looper) {
            super(owner, looper);
            this.context = context;
        }

        public ScenarioHandler(Context context, ScenarioThread owner, Scenario scenario, Looper looper) {
            this(context, owner, looper);
            this.scenario = scenario;
        }

        /**
         * Every owner message goes to handleStep.
         */
        @Override
        public void handleOwnerMessage(ScenarioThread owner, Message message) {
            handleStep(owner, message);
        }

        private void handleStep(final ScenarioThread thread, Message message) {
            // Time since manageStep posted this step, used to shorten adaptive pauses by the
            // queueing delay.
            final long delta = System.currentTimeMillis() - thread.stepStartTime;
            EQLog.d(TAG, "handleMessage " + message.what + " in " + delta + " ms");
            // Case of the abort ...
            if(message.what == 1) {
                // A message with what equal to 1 carries a stop reason and aborts instead of
                // running a step.
                scenario.stopScenario((String) message.obj);
                return ;
            }

            StepConfig step = (StepConfig) message.obj;
            if((step instanceof PauseStepConfig) && thread.isAdaptive()) {
                PauseStepConfig pause = (PauseStepConfig) step;
                // Takes off the queueing delay and rounds to seconds. A 27 s pause posted 400 ms
                // ago gives round(26.6) = 27, while 600 ms gives 26.
                final int newDuration = Math.round((((pause.getDuration()*1000.f) - delta)/1000));
                step = new PauseStepConfig(newDuration, pause.getRoamingMode());
            }

            // Each step gets a new executor built with the scenario's shared collaborators.
            EQBaseStepExecutor baseStepExecutor = step.getStepExecutor(context, scenario.retryRules, scenario.stepDependencies, scenario.anonymousFilter, scenario.options, scenario.serviceProvider, scenario.steps, scenario.looper);
            // Set before startStep, so progress callbacks and cancellation reach this executor.
            thread.setExecutor(baseStepExecutor);

            // Saves the current position at now, so a resume restarts this step if the run ends
            // before it completes.
            scenario.saveStateAt(System.currentTimeMillis());
            baseStepExecutor.startStep(thread.getServiceMode(), new ScenarioListener() {
                @Override
                public void onKpiReady(int i, int i2, EQKpiInterface eqKpiInterface) {
                    EQLog.d(TAG, "ScenarioManager.ScenarioThread::onStepProgress("+i+", "+eqKpiInterface+")");
                    // Progress is dropped while no executor is set, for example after runNextStep
                    // has cleared it.
                    EQBaseStepExecutor scheduledExecutor = thread.getCurrentExecutor();
                    if (scheduledExecutor != null) {
                        thread.onStepProgress(scheduledExecutor,thread.iteration, thread.stepIndex, i, i2, eqKpiInterface);
                    }
                }

                @Override
                public void onKpiUpdated(EQKpiInterface eqKpiInterface, long l) {
                    // Read once, so the web-delay and retry calculations use the same time.
                    final long currentTime = System.currentTimeMillis();

                    EQLog.d(TAG, "ScenarioManager.ScenarioThread::onStepComplete("+eqKpiInterface+" timestamp : "+l+")");

                    // Notify the step completion
                    thread.onStepComplete(thread.getCurrentExecutor(), thread.iteration, thread.stepIndex, eqKpiInterface);
                    
                    
                    // Compute next delay
                    long nextDelay = 0;
                    
                    // Pause step process
                    final boolean adaptivePause = thread.isAdaptive();
                    // In adaptive mode, a scoring executor's timeout becomes the deadline for the
                    // next pause, and the carried delay stays 0.
                    if (adaptivePause) {
                        // Step is finished, retrieve the pause deadline
                        if (baseStepExecutor instanceof ScoringStepListener) {
                            final ScoringStepListener scoringExecutor = ((ScoringStepListener) baseStepExecutor);
                            thread.pauseDeadline = scoringExecutor.getTimeout();
                        }
                        
                        // Reset the time
                        nextDelay = 0;
                        
                    } else if (eqKpiInterface instanceof EQWebKpi) {
                        // Compute next delay
                        nextDelay =  (int)(currentTime - ((EQWebKpi)eqKpiInterface).getWebKpiPart().getEndTimestamp());
                        
                        // Other step process
                    } else {
                        // Reset the time
                        nextDelay = 0;
                    }
                    
                    // A negative delay from a web end time later than now is clamped, so it cannot
                    // lengthen the next pause.
                    if (nextDelay < 0) {
                    	nextDelay = 0;
                	}

                    // Evaluate retry
                    final ScanOptions options = thread.handler.scenario.config.getSsmStep();
                    final int retry = thread.handler.scenario.scenarioThread.attemptCount;
                    // In SSM mode with step options enabled, a retryable KPI reschedules the same
                    // step. The back-off depends on the current retry count and launches at now
                    // plus that delay.
                    if(thread.getMode() == EQServiceMode.SSM && options.isEnabled() && StepOptions.isRetryable(eqKpiInterface, retry)) {
                        EQLog.d(TAG, "Step will be reschedule because of retry rule (" + StepOptions.isTerminatedWithCode2(eqKpiInterface) + "," + StepOptions.isTerminatedWithCode5(eqKpiInterface) + "," + retry + ")");
                        final long newTimestamp = currentTime + thread.handler.scenario.pauseCalculator.calculateDelayForLevel(retry, currentTime);
                        Scenario scenario = thread.handler.scenario;
                        TaskListener schedulerCallback = scenario.scheduler;
                        // The retry count goes up before the save, so the resumed run sees the new
                        // attempt number and the same step index.
                        scenario.saveStateAtStep(newTimestamp, ++thread.handler.scenario.scenarioThread.attemptCount);
                        if (schedulerCallback != null) {
                            schedulerCallback.onTaskDone(null, thread.createCriteria(newTimestamp));
                        }
                    } else {
                        // The current step is finished run next
                        thread.attemptCount = 0;
                        // Moving on clears the retry count and advances the index. The carried
                        // delay then shortens the next non-adaptive pause, so a web step that
                        // ended 2000 ms ago turns a following 30 s pause into 28 s.
                        thread.stepIndex++;
                        thread.runNextStep(nextDelay);
                    }
                }

                @Override
                public void onFinished() {
                    // Reports the current position and executor to the listener as ready.
                    thread.onStepReady(thread.iteration, thread.stepIndex, thread.getCurrentExecutor());
                }

                @Override
                public void onStepStarted(int index, StepConfig config) {
                    // Forwards the executor's step notification to the listener's configure.
                    thread.notifyStep(index, config);
                }

                @Override
                public boolean onStepFailed(int i, String failureCode) {
                    // Returns the listener's decision on the failure code to the executor.
                    return thread.handleStepMessage(i, failureCode);
                }
            }, thread.startTimestamp, thread.iteration);
        }
    }

    /**
     * Shared by all scenarios; the GPS collection callbacks use these to merge location and
     * activity data into the ping KPI.
     */
    private final static GpsKpiPartFiller locationMerger = new GpsKpiPartFiller();
    private final static ActivityInfoMapper activityMerger = new ActivityInfoMapper();

}
