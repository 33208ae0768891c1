package com.seltavan.games.service

import android.app.job.JobParameters
import android.app.job.JobService
import android.content.IntentFilter
import android.net.ConnectivityManager
import com.seltavan.games.SeltavanGamesApplication
import com.seltavan.games.module.gamecomplete.GameCompleteModel
import javax.inject.Inject

/**
 * Job service that listens for connectivity changes while the job runs and
 * submits pending game results once the device is connected
 */
class ConnectivityReceiverService : JobService(), ConnectivityReceiver.ConnectivityReceiverListener {
  private lateinit var connectivityReceiver: ConnectivityReceiver

  @Inject
  lateinit var gameCompleteModel: GameCompleteModel

  override fun onConnectivityChanged(connected: Boolean) {
    // Only a transition to connected triggers a submit; disconnects are ignored.
    if (connected) gameCompleteModel.submitPendingResults()
  }

  override fun onCreate() {
    super.onCreate()
    // Injection runs once the service is attached to its context, before anything uses the model.
    SeltavanGamesApplication.getInstance()!!.getAppComponent().inject(this)
    // Created in onCreate because the receiver needs this service as its listener.
    connectivityReceiver = ConnectivityReceiver(this)
  }

  override fun onStartJob(params: JobParameters?): Boolean {
    // Registers for connectivity broadcasts for as long as the job runs; returning true keeps the
    // job running until stopped.
    registerReceiver(connectivityReceiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
    return true
  }

  override fun onStopJob(params: JobParameters?): Boolean {
    // Must pair with the registration in onStartJob; returning true asks for the job to be
    // rescheduled.
    unregisterReceiver(connectivityReceiver)
    return true
  }
}
