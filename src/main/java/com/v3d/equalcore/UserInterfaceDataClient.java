/*
 * Client side of a bound service that manages user-interface instant data: it clears stored data
 * by category and relays live updates to local listeners. receiveBinder stores the service proxy,
 * and each public method then runs a matching remote helper through the base class's
 * callRemoteMethod. For each of the eight data categories, an InstantDataDispatcher keeps the
 * local listeners and supplies the data listener that is handed to the service. That data listener
 * is registered remotely when a category's first local listener arrives. It is removed remotely
 * when the category's last local listener leaves.
 */
package com.v3d.equalcore;

import android.content.Context;
import android.os.IBinder;
import android.os.RemoteException;

import com.v3d.equalcore.external.manager.instantdata.EQInstantDataListener;

public class UserInterfaceDataClient extends BoundServiceClient{

    /**
     * Each dispatcher holds one category's local EQInstantDataListener handlers. Its
     * getDataListener result is what the register and unregister helpers pass to the service, so
     * the service never sees the local handlers directly.
     */
    public final InstantDataDispatcher appStatisticsListeners = new InstantDataDispatcher();
    public final InstantDataDispatcher handsFreeListeners = new InstantDataDispatcher();
    public final InstantDataDispatcher voiceListeners = new InstantDataDispatcher();
    public final InstantDataDispatcher batteryListeners = new InstantDataDispatcher();
    public final InstantDataDispatcher coverageListeners = new InstantDataDispatcher();
    public final InstantDataDispatcher dataPerformanceListeners = new InstantDataDispatcher();
    public final InstantDataDispatcher technologyListeners = new InstantDataDispatcher();
    public final InstantDataDispatcher cellularNetworkListeners = new InstantDataDispatcher();


    /**
     * Null until receiveBinder runs. Every remote helper dereferences it, so a helper invoked
     * before binding fails with NullPointerException instead of reaching the service.
     */
    public UserInterfaceDataManagerApi remoteService;


    public UserInterfaceDataClient(Context context, ConnectionParams connectionParams, ManagerHelper helper) {
        super(context, connectionParams, helper);
    }



    /**
     * Leaves remoteService and all dispatchers untouched, so local handlers stay attached while
     * the service is gone.
     */
    @Override
    public void onServiceDisconnected() {
        //No specific treatment required
    }

    /**
     * The helper returns TRUE whenever the service call completes without a RemoteException. The
     * cast unboxes whatever callRemoteMethod yields, with Boolean.FALSE given as its last
     * argument; a null result would throw NullPointerException on unboxing.
     */
    public boolean clearApplicationsStatisticsData(final long idDateTime){

        return (boolean) callRemoteMethod("INSTANT_DATA_USER_INTERFACE", "CLEAR_APPLICATION_STATISTICS_DATA", () -> remoteClearApplicationStatisticsData( idDateTime), Boolean.FALSE);
    }

    /**
     * Same pattern as the other dated clear methods: idDateTime is passed to the service
     * unchanged, and the boolean comes from unboxing callRemoteMethod's result.
     */
    public boolean clearBatteryData(final long idDateTime) {

        return (boolean) callRemoteMethod("INSTANT_DATA_USER_INTERFACE", "CLEAR_BATTERY_DATA", () -> remoteClearBatteryData( idDateTime), Boolean.FALSE);
    }

    public boolean clearCellularNetworkData(final long idDateTime) {

        return (boolean) callRemoteMethod("INSTANT_DATA_USER_INTERFACE", "CLEAR_CELLULAR_NETWORK_DATA", () -> remoteClearCellularNetworkData( idDateTime), Boolean.FALSE);
    }

    public boolean clearCoverageData(final long idDateTime) {

        return (boolean) callRemoteMethod("INSTANT_DATA_USER_INTERFACE", "CLEAR_COVERAGE_DATA", () -> remoteClearCoverageData( idDateTime), Boolean.FALSE);
    }

    /**
     * Unlike the dated clear methods, this one takes no timestamp and returns nothing; its helper
     * yields null to satisfy the Void result type.
     */
    public void clearDataFromCubes() {

        callRemoteMethod("INSTANT_DATA_USER_INTERFACE", "CLEAR_ALL_DATA", this::remoteClearAllData);
    }

    /**
     * The labels given to callRemoteMethod differ only in the second string, which names the
     * operation within the shared INSTANT_DATA_USER_INTERFACE group.
     */
    public boolean clearDataPerformanceData(final long idDateTime){

        return (boolean) callRemoteMethod("INSTANT_DATA_USER_INTERFACE", "CLEAR_DATA_PERFORMANCE_DATA", () -> remoteClearDataPerformanceData( idDateTime), Boolean.FALSE);
    }

    public boolean clearHandsFreeData(final long idDateTime){

        return (boolean) callRemoteMethod("INSTANT_DATA_USER_INTERFACE", "CLEAR_HANDSFREE_DATA", () -> remoteClearHandsFreeData( idDateTime), Boolean.FALSE);
    }

    public boolean clearTechnologyData(final long idDateTime){

        return (boolean) callRemoteMethod("INSTANT_DATA_USER_INTERFACE", "CLEAR_TECHNOLOGY_DATA", () -> remoteClearTechnologyData( idDateTime), Boolean.FALSE);
    }

    public boolean clearVoiceData(final long idDateTime){

        return (boolean) callRemoteMethod("INSTANT_DATA_USER_INTERFACE", "CLEAR_VOICE_DATA", () -> remoteClearVoiceData( idDateTime), Boolean.FALSE);
    }

    @Override
    public String getServiceAction() {
        return "USER_INTERFACE_DATA_MANAGER";
    }

    @Override
    public void receiveBinder(IBinder binder) {
        // Stub.asInterface turns the raw binder into the service's typed interface; this must
        // happen before any register, unregister or clear call can reach the service.
        remoteService = UserInterfaceDataManagerApi.Stub.asInterface(binder);
    }


    /**
     * Clears every category in one call through the service's clearDataFromCubes, with no
     * timestamp.
     */
    public final Void remoteClearAllData() throws RemoteException {
        remoteService.clearDataFromCubes();
        return null;
    }


    /**
     * Application statistics are cleared through the service's clearUserData rather than a
     * statistics-specific method.
     */
    public final Boolean remoteClearApplicationStatisticsData(long idDateTime) throws RemoteException {
        remoteService.clearUserData(idDateTime);
        return Boolean.TRUE;
    }


    public final Boolean remoteClearBatteryData(long idDateTime) throws RemoteException {
        remoteService.clearBatteryData(idDateTime);
        return Boolean.TRUE;
    }

    public final Boolean remoteClearCellularNetworkData(long idDateTime) throws RemoteException {
        remoteService.clearCellularNetworkData(idDateTime);
        return Boolean.TRUE;
    }

    /**
     * Private, unlike most helpers; in this class it is reached only through the lambda in
     * clearCoverageData.
     */
    private Boolean remoteClearCoverageData(long idDateTime) throws RemoteException {
        remoteService.clearCoverageData(idDateTime);
        return Boolean.TRUE;
    }

    private Boolean remoteClearDataPerformanceData(long idDateTime) throws RemoteException {
        remoteService.clearDataPerformanceData(idDateTime);
        return Boolean.TRUE;
    }

    private Boolean remoteClearHandsFreeData(long idDateTime) throws RemoteException {
        remoteService.clearHandsFreeData(idDateTime);
        return Boolean.TRUE;
    }

    public final Boolean remoteClearTechnologyData(long idDateTime) throws RemoteException {
        remoteService.clearTechnologyData(idDateTime);
        return Boolean.TRUE;
    }

    public final Boolean remoteClearVoiceData(long idDateTime) throws RemoteException {
        remoteService.clearVoiceData(idDateTime);
        return Boolean.TRUE;
    }





    /**
     * The emptiness check runs before addListener, so the remote registration happens only on the
     * change from zero to one local handler. Later handlers are only added locally.
     */
    public void registerApplicationStatisticsListener(EQInstantDataListener handler) {
        if (appStatisticsListeners.hasNoListeners()) {
            callRemoteMethod("INSTANT_DATA_USER_INTERFACE", "REGISTER_APPLICATION_STATISTICS_LISTENER", this::remoteRegisterApplicationStatisticsListener);
        }

        appStatisticsListeners.addListener(handler);
    }


    /**
     * Same first-handler rule; a second handler for cellular network data adds no further remote
     * listener.
     */
    public void registerCellularNetworkListener(EQInstantDataListener handler) {
        if (cellularNetworkListeners.hasNoListeners()) {
            callRemoteMethod("INSTANT_DATA_USER_INTERFACE", "REGISTER_CELLULAR_NETWORK_LISTENER", this::remoteRegisterCellularNetworkListener);
        }

        cellularNetworkListeners.addListener(handler);
    }

    public void registerDataPerformanceListener(EQInstantDataListener handler) {
        if (dataPerformanceListeners.hasNoListeners()) {
            callRemoteMethod("INSTANT_DATA_USER_INTERFACE", "REGISTER_DATA_PERFORMANCE_LISTENER", this::remoteRegisterDataPerformanceListener);
        }

        dataPerformanceListeners.addListener(handler);
    }


    /**
     * Whether registering the same handler twice adds a duplicate depends on
     * InstantDataDispatcher.addListener; the remote call happens only if the dispatcher was empty
     * beforehand.
     */
    public void registerHandsFreeListener(EQInstantDataListener handler) {

        if (handsFreeListeners.hasNoListeners()) {
            callRemoteMethod("INSTANT_DATA_USER_INTERFACE", "REGISTER_HANDSFREE_LISTENER", this::remoteRegisterHandsFreeListener);
        }
        handsFreeListeners.addListener(handler);
    }



    public void registerVoiceListener(EQInstantDataListener handler) {

        if (voiceListeners.hasNoListeners()) {
            callRemoteMethod("INSTANT_DATA_USER_INTERFACE", "REGISTER_VOICE_LISTENER", this::remoteRegisterVoiceListener);
        }
        voiceListeners.addListener(handler);
    }

    /**
     * Battery updates follow the same pattern: one remote battery listener per client, however
     * many local handlers are attached.
     */
    public void registerBatteryListener(EQInstantDataListener handler) {

        if (batteryListeners.hasNoListeners()) {
            callRemoteMethod("INSTANT_DATA_USER_INTERFACE", "REGISTER_BATTERY_LISTENER", this::remoteRegisterBatteryListener);
        }
        batteryListeners.addListener(handler);
    }

    public void registerCoverageListener(EQInstantDataListener handler) {

        if (coverageListeners.hasNoListeners()) {
            callRemoteMethod("INSTANT_DATA_USER_INTERFACE", "REGISTER_COVERAGE_LISTENER", this::remoteRegisterCoverageListener);
        }
        coverageListeners.addListener(handler);
    }

    public void registerTechnologyListener(EQInstantDataListener handler) {

        if (technologyListeners.hasNoListeners()) {
            callRemoteMethod("INSTANT_DATA_USER_INTERFACE", "REGISTER_TECHNOLOGY_LISTENER", this::remoteRegisterTechnologyListener);
        }
        technologyListeners.addListener(handler);
    }

    /**
     * Application statistics handlers are attached on the service side as a network data listener,
     * which keeps this pairing in step with removeNetworkDataListener in the matching unregister
     * helper.
     */
    private Void remoteRegisterApplicationStatisticsListener() throws RemoteException {
        remoteService.addNetworkDataListener(appStatisticsListeners.getDataListener());
        return null;
    }


    /**
     * Each register helper returns null only to fit the Void result type that callRemoteMethod
     * expects here.
     */
    public final Void remoteRegisterCellularNetworkListener() throws RemoteException {
        remoteService.addCellularDataListener(cellularNetworkListeners.getDataListener());
        return null;
    }

    public final Void  remoteRegisterDataPerformanceListener() throws RemoteException {
        remoteService.addDataPerformanceListener(dataPerformanceListeners.getDataListener());
        return null;
    }

    public final Void remoteRegisterHandsFreeListener() throws RemoteException {
        remoteService.addHandsFreeDataListener(handsFreeListeners.getDataListener());
        return null;
    }

    public final Void remoteRegisterVoiceListener() throws RemoteException {
        remoteService.addVoiceDataListener(voiceListeners.getDataListener());
        return null;
    }

    public final Void remoteRegisterBatteryListener() throws RemoteException {
        remoteService.addBatteryDataListener(batteryListeners.getDataListener());
        return null;
    }

    public final Void remoteRegisterCoverageListener() throws RemoteException {
        remoteService.addCoverageDataListener(coverageListeners.getDataListener());
        return null;
    }



    public final Void remoteRegisterTechnologyListener() throws RemoteException {
        remoteService.addTechnologyDataListener(technologyListeners.getDataListener());
        return null;
    }


    /**
     * Removal happens before the check, so the remote listener is removed when this call leaves
     * the dispatcher empty. If the dispatcher was already empty, for example for an unknown
     * handler, the remote removal is still issued.
     */
    public void unregisterApplicationStatisticsListener(EQInstantDataListener handler){
        appStatisticsListeners.removeListener(handler);

        if (appStatisticsListeners.hasNoListeners()){
            callRemoteMethod("INSTANT_DATA_USER_INTERFACE", "UNREGISTER_APPLICATION_STATISTICS_LISTENER", this::remoteUnregisterApplicationStatisticsListener);
        }
    }



    public void unregisterCellularNetworkListener(EQInstantDataListener handler){
        cellularNetworkListeners.removeListener(handler);

        if (cellularNetworkListeners.hasNoListeners()){
            callRemoteMethod("INSTANT_DATA_USER_INTERFACE", "UNREGISTER_CELLULAR_NETWORK_LISTENER", this::remoteUnregisterCellularNetworkListener);
        }
    }

    /**
     * Same remove-then-check order as the other unregister methods; the other handlers in the
     * category keep receiving updates until the last one leaves.
     */
    public void unregisterDataPerformanceListener(EQInstantDataListener handler){
        dataPerformanceListeners.removeListener(handler);

        if (dataPerformanceListeners.hasNoListeners()){
            callRemoteMethod("INSTANT_DATA_USER_INTERFACE", "UNREGISTER_DATA_PERFORMANCE_LISTENER", this::remoteUnregisterDataPerformanceListener);
        }
    }


    public void unregisterHandsFreeListener(EQInstantDataListener handler){
        handsFreeListeners.removeListener(handler);

        if (handsFreeListeners.hasNoListeners()){
            callRemoteMethod("INSTANT_DATA_USER_INTERFACE", "UNREGISTER_HANDSFREE_LISTENER", this::remoteUnregisterHandsFreeListener);
        }
    }

    public void unregisterVoiceListener(EQInstantDataListener handler){
        voiceListeners.removeListener(handler);

        if (voiceListeners.hasNoListeners()){
            callRemoteMethod("INSTANT_DATA_USER_INTERFACE", "UNREGISTER_VOICE_LISTENER", this::remoteUnregisterVoiceListener);
        }
    }

    public void unregisterBatteryListener(EQInstantDataListener handler){
        batteryListeners.removeListener(handler);

        if (batteryListeners.hasNoListeners()){
            callRemoteMethod("INSTANT_DATA_USER_INTERFACE", "UNREGISTER_BATTERY_LISTENER", this::remoteUnregisterBatteryListener);
        }
    }

    public void unregisterCoverageListener(EQInstantDataListener handler){
        coverageListeners.removeListener(handler);

        if (coverageListeners.hasNoListeners()){
            callRemoteMethod("INSTANT_DATA_USER_INTERFACE", "UNREGISTER_COVERAGE_LISTENER", this::remoteUnregisterCoverageListener);
        }
    }

    public void unregisterTechnologyListener(EQInstantDataListener handler){
        technologyListeners.removeListener(handler);

        if (technologyListeners.hasNoListeners()){
            callRemoteMethod("INSTANT_DATA_USER_INTERFACE", "UNREGISTER_TECHNOLOGY_LISTENER", this::remoteUnregisterTechnologyListener);
        }
    }

    /**
     * Removes the network data listener that remoteRegisterApplicationStatisticsListener added,
     * using the same dispatcher's getDataListener result.
     */
    public final Void remoteUnregisterApplicationStatisticsListener() throws RemoteException{

        remoteService.removeNetworkDataListener(appStatisticsListeners.getDataListener());
        return null;
    }


    public final Void remoteUnregisterCellularNetworkListener() throws RemoteException{

        remoteService.removeCellularDataListener(cellularNetworkListeners.getDataListener());
        return null;
    }

    public final Void remoteUnregisterDataPerformanceListener() throws RemoteException{

        remoteService.removeDataPerformanceListener(dataPerformanceListeners.getDataListener());
        return null;
    }


    public final Void remoteUnregisterHandsFreeListener() throws RemoteException{
        remoteService.removeHandsFreeDataListener(handsFreeListeners.getDataListener());
        return null;
    }

    public final Void remoteUnregisterVoiceListener() throws RemoteException{
        remoteService.removeVoiceDataListener(voiceListeners.getDataListener());
        return null;
    }

    public final Void remoteUnregisterBatteryListener() throws RemoteException{
        remoteService.removeBatteryDataListener(batteryListeners.getDataListener());
        return null;
    }

    public final Void remoteUnregisterCoverageListener() throws RemoteException{
        remoteService.removeCoverageDataListener(coverageListeners.getDataListener());
        return null;
    }

    /**
     * Mirrors remoteRegisterTechnologyListener. Register and unregister must pass the same
     * dispatcher's data listener so that the service can match the removal to the earlier
     * registration.
     */
    public final Void remoteUnregisterTechnologyListener() throws RemoteException{
        remoteService.removeTechnologyDataListener(technologyListeners.getDataListener());
        return null;
    }



}
