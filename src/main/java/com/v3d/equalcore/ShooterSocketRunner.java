/*
 * Runs a group of shooter sockets, each on its own thread, and combines their results. The factory
 * builds one task per socket with this runner as its callback. Each task reports onStateChanged
 * when connected and onSocketInformation when finished, from its own thread. Two atomic counters
 * track these reports, and once connected plus finished reaches the task count, the listener is
 * told the sockets are ready and every task is resumed and woken. When all tasks have finished,
 * the collected informations are summarized and sent to the listener. startTasks must run before
 * any callbacks can arrive.
 */
package com.v3d.equalcore;

import android.net.TrafficStats;

import com.v3d.android.library.logger.EQLog;
import com.v3d.equalcore.internal.kpi.enums.EQDirection;
import com.v3d.equalcore.internal.scenario.step.shooter.socket.ShooterSocketFactory;
import com.v3d.equalcore.internal.scenario.step.shooter.socket.ShooterSocketInformation;
import com.v3d.equalcore.internal.scenario.step.shooter.socket.ShooterSocketSummarizer;
import com.v3d.equalcore.internal.scenario.step.shooter.socket.ShooterSocketTask;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicInteger;

import unnamed.ShooterSocketListener;

/**
 * Start socket and ensure execution
 * 
 */
public final class ShooterSocketRunner implements ShooterCallback{
	public final ArrayList tasks;
	public final ArrayList informations;

	public ShooterSocketSummarizer aggregator;
		
	public final ShooterSocketListener callback;
	/**
	 * Updated from several socket threads, hence atomics rather than plain ints.
	 */
	public AtomicInteger connectedCount = new AtomicInteger(0);
	public AtomicInteger finishedCount = new AtomicInteger(0);
	
	public ShooterSocketRunner(ShooterSocketListener callback, int nbSockets, String socketAddressType, EQDirection direction, long size) {
		this.callback = callback;
		ShooterSocketFactory factory = new ShooterSocketFactory();
		this.tasks = factory.createSockets(nbSockets, direction, size, socketAddressType, this);
		// The sockets report from their own threads, so adds to this list hold its lock.
		this.informations = new ArrayList(nbSockets);
		this.aggregator = new ShooterSocketSummarizer();
	}

	public void startTasks() {
		synchronized (tasks) {
			EQLog.i("", "Start "+tasks.size()+" sockets");
			
			for (Iterator iterator = tasks.iterator(); iterator.hasNext();) {
				ShooterSocketTask shooterSocketTask = (ShooterSocketTask) iterator.next();
				// One thread per task, named with the current time so threads started in the same
				// run can be told apart.
				new Thread(shooterSocketTask, System.currentTimeMillis()+"_MSCORE_THREAD_Socket_StartTask_").start();
			}
		}
	}
	
	public void stopTasks() {
		for (Iterator iterator = tasks.iterator(); iterator.hasNext();) {
			ShooterSocketTask shooterSocketTask = (ShooterSocketTask) iterator.next();
			// notify() requires holding the task's monitor; it wakes a task waiting on itself
			// before kill() is called.
			synchronized (shooterSocketTask) {
				EQLog.v("", "Notify thread to stop");
				shooterSocketTask.notify();
				EQLog.v("", "Going to kill task");
				shooterSocketTask.kill();
			}
		}
	}
	
	public long getTotalBytes(boolean download) {
		if(download) {
			// A single socket reports its own size
			if(tasks.size() == 1) {
				// With one socket the task's expected size is returned; with several, the
				// device-wide received bytes are used.
				return ((ShooterSocketTask) tasks.get(0)).getExpectedSize();
			}
			
			return TrafficStats.getTotalRxBytes();
		} else {
			// Upload uses only this app's transmitted bytes, looked up by its uid.
			return DeviceStats.getUidTxBytes(android.os.Process.myUid());
		}
	}

	@Override
	public void onStateChanged(int state) {
		EQLog.i("", "onConnected("+state+") : connected "+connectedCount.get()+", finished "+finishedCount.get()+" --> "+tasks.size());
		
		// Tasks that have already finished count toward readiness. With 3 sockets, 1 finished and
		// 2 connecting, the second connect gives 1 + 2 = 3 and triggers the start.
		if(finishedCount.get() + connectedCount.incrementAndGet() == tasks.size()) {
			//All tasks are socket connected --> inform now !
			callback.onSocketsReady();

			//start all tasks
			for (Iterator iterator = tasks.iterator(); iterator.hasNext();) {
				ShooterSocketTask shooterSocketTask = (ShooterSocketTask) iterator.next();
				// resume() is called before notify(), so each task is released only after it has
				// been resumed.
				shooterSocketTask.resume();
				synchronized (shooterSocketTask) {
					shooterSocketTask.notify();
		        }		
			}
		}
	}

	@Override
	public void onSocketInformation(int state, ShooterSocketInformation information) {
		EQLog.i("", "onFinished("+state+") : finished "+finishedCount.get()+" --> "+tasks.size());
		
		//Add new information to list
		synchronized (informations) {
			// Several socket threads may add at once, so adds hold the list's lock.
			informations.add(information);
		}
		// Only the call that brings the finished count to the task count summarizes. With 3
		// sockets, the third finish gives 3 and sends the result.
		if (finishedCount.incrementAndGet() == tasks.size()) {
			//All tasks finished --> send the summarized results
			callback.onShooterResult(aggregator.summarize(informations));
		}
		
		else if(finishedCount.get() + connectedCount.get() == tasks.size()) {
			//Case we receive result from one socket while the others are connected
			callback.onSocketsReady();

			// Covers the case where the last event needed for readiness is a finish rather than a
			// connect, so the remaining connected tasks are still released.
			for (Iterator iterator = tasks.iterator(); iterator.hasNext();) {
				ShooterSocketTask shooterSocketTask = (ShooterSocketTask) iterator.next();
				shooterSocketTask.resume();
				synchronized (shooterSocketTask) {
					shooterSocketTask.notify();
		        }
			}
		}
	}
}
