/*
 * Routes decoded frames from a StreamReader to listener lists chosen by each frame's global
 * message number. parse drives the loop: while the reader reports more input, it reads one unit
 * with this object as the receiver, resets the reader, and turns any IOException into an unchecked
 * FitRuntimeException. onMessage first hands the raw Message3 to frameListeners, then switches on
 * getGlobalMessageNumber, builds the typed wrapper for that number and walks that number's list;
 * numbers with no case are dropped. Numbers 18, 19, 21, 34, 101 and 142 also go to the shared
 * EventTracker after their listeners, and number 20 goes to mesgHandlers and then into the
 * EventSink. visit passes MessageData on to eventListeners unchanged.
 */
package fit.profile;

import com.garmin.fit.FitRuntimeException;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Implementing both MessageListener and MessageVisitor lets parse hand this one object to
 * reader.read as the receiver for both kinds of callback. The listener lists are raw Lists, so the
 * compiler cannot check element types; a wrong element only shows up as a cast failure when its
 * case runs.
 */
public class FrameDispatcher implements MessageListener, MessageVisitor {
	
	/**
	 * Read by case 0, which wraps the frame as FileIdMesg. Like the other messageCase lists, the
	 * number in the name is the global message number whose case walks it, so renaming a field
	 * means checking that the case still points at it.
	 */
	private final List messageCase0Listeners;
	/**
	 * Read by case 49 (FileCreatorMesg).
	 */
	private final List messageCase49Listeners;
	/**
	 * Read by case 189 (FileImportMesg).
	 */
	private final List messageCase189Listeners;
	/**
	 * Read by case 162 (TimestampCorrelationMesg).
	 */
	private final List messageCase162Listeners;
	/**
	 * Read by case 35, which builds SoftwareMesg; unlike the messageCase fields, its name does not
	 * carry the number.
	 */
	private final List softwareMesgListeners;
	private final List messageCase106Listeners;
	/**
	 * Filled by addHandler and walked by case 1. It holds CapabilitiesMesgHandler instances in the
	 * order they were added, and duplicates are kept.
	 */
	private final List handlers;
	private final List messageCase37Listeners;
	private final List messageCase38Listeners;
	private final List messageCase39Listeners;
	private final List fileDescriptionMesgListeners;
	private final List menuItemMesgListeners;
	private final List menuGroupMesgListeners;
	/**
	 * Read by case 2 (DeviceSettingsMessage).
	 */
	private final List deviceSettingsMessageListeners;
	private final List messageCase3Listeners;
	private final List messageCase4Listeners;
	private final List messageCase5Listeners;
	private final List messageCase6Listeners;
	private final List messageCase83Listeners;
	private final List levProfileMesgListeners;
	private final List bikeRadarProfileListeners;
	private final List messageCase213Listeners;
	private final List messageCase127Listeners;
	private final List messageCase147Listeners;
	private final List messageCase159Listeners;
	private final List messageCase179Listeners;
	private final List bikelightButtonSettingsListeners;
	private final List bikelightControllerAutoSettingsListeners;
	private final List messageCase188Listeners;
	private final List messageCase196Listeners;
	private final List bikeRadarSettingsMessageListeners;
	private final List messageCase216Listeners;
	private final List videoSettingsListeners;
	private final List messageCase222Listeners;
	private final List messageCase230Listeners;
	private final List navAlertSettingsListeners;
	private final List musicPlayerSettingsListeners;
	private final List vectorAirSettingsListeners;
	private final List messageCase7Listeners;
	private final List messageCase12Listeners;
	/**
	 * Read by case 8 (HrZoneMessage).
	 */
	private final List hrZoneMessageListeners;
	/**
	 * Read by case 53 (SpeedZoneMesg), not by any case near the other zone numbers 8 to 11.
	 */
	private final List speedZoneMesgListeners;
	/**
	 * Read by case 131 (CadenceZoneMessage).
	 */
	private final List cadenceZoneMessageListeners;
	private final List messageCase9Listeners;
	private final List messageCase10Listeners;
	/**
	 * Read by case 11 (DeltaZone).
	 */
	private final List deltaZoneListeners;
	/**
	 * Read by case 13 (TrainingSettings).
	 */
	private final List trainingSettingsListeners;
	private final List messageCase14Listeners;
	/**
	 * Read by case 16 (TrainingDurationAlert).
	 */
	private final List trainingDurationAlertListeners;
	private final List messageCase74Listeners;
	private final List messageCase17Listeners;
	private final List mapProfileListeners;
	private final List mapProfileExtendedMesgListeners;
	private final List routingProfileMessageListeners;
	private final List metronomeSettingsListeners;
	private final List messageCase170Listeners;
	private final List batterySaveModeSettingsListeners;
	private final List avtnSettingsMesgListeners;
	private final List messageCase258Listeners;
	private final List messageCase262Listeners;
	private final List messageCase259Listeners;
	private final List powerCurveMesgListeners;
	private final List multisportMessageListeners;
	private final List messageCase144Listeners;
	private final List messageCase254Listeners;
	private final List messageCase217Listeners;
	private final List messageCase15Listeners;
	private final List messageCase34Listeners;
	private final List messageCase18Listeners;
	private final List messageCase19Listeners;
	private final List messageCase101Listeners;
	/**
	 * Walked by case 20, which casts each element to MesgHandler and passes it the generic Mesg
	 * before that Mesg goes to sink.
	 */
	private final List mesgHandlers;
	private final List messageCase21Listeners;
	private final List messageCase22Listeners;
	/**
	 * Read by case 261 (NavEventDef).
	 */
	private final List navEventDefListeners;
	private final List messageCase23Listeners;
	private final List messageCase72Listeners;
	private final List firstbeatProfileMesgListeners;
	private final List hrvMessageListeners;
	/**
	 * Read by case 104, which builds Battery.
	 */
	private final List batteryListeners;
	private final List personalRecordEventListeners;
	private final List messageCase128Listeners;
	private final List messageCase129Listeners;
	private final List firstbeatResultsListeners;
	private final List gpsEphemerisStatsMesgListeners;
	private final List messageCase160Listeners;
	/**
	 * Read by case 272 (CameraExposure), far from the camera-event list used by case 161.
	 */
	private final List cameraExposureListeners;
	private final List messageCase161Listeners;
	private final List messageCase164Listeners;
	private final List messageCase165Listeners;
	private final List messageCase208Listeners;
	private final List messageCase209Listeners;
	private final List messageCase167Listeners;
	private final List messageCase210Listeners;
	private final List videoFrameListeners;
	private final List messageCase174Listeners;
	private final List iopDataMesgListeners;
	private final List messageCase177Listeners;
	private final List messageCase178Listeners;
	/**
	 * Read by case 184 (Video); case 185 uses videoTitleMesgListeners and case 169 uses
	 * videoFrameListeners, so the three video lists stay separate.
	 */
	private final List videoListeners;
	private final List videoTitleMesgListeners;
	private final List messageCase186Listeners;
	private final List messageCase187Listeners;
	private final List messageCase195Listeners;
	private final List cameraStatusListeners;
	private final List messageCase225Listeners;
	private final List messageCase285Listeners;
	private final List messageCase295Listeners;
	private final List graphSeriesMessageListeners;
	private final List graphDataPointMessageListeners;
	private final List messageCase243Listeners;
	private final List musicPlayerEventMessageListeners;
	private final List messageCase31Listeners;
	private final List messageCase32Listeners;
	private final List messageCase148Listeners;
	private final List messageCase149Listeners;
	private final List messageCase150Listeners;
	private final List messageCase142Listeners;
	private final List messageCase151Listeners;
	private final List messageCase26Listeners;
	private final List messageCase158Listeners;
	private final List messageCase27Listeners;
	private final List messageCase264Listeners;
	private final List messageCase28Listeners;
	private final List messageCase137Listeners;
	private final List scheduleResultMessageListeners;
	private final List messageCase29Listeners;
	private final List messageCase33Listeners;
	private final List messageCase30Listeners;
	private final List messageCase51Listeners;
	private final List glucoseMesgListeners;
	private final List glucoseInfluencerListeners;
	private final List glucoseConfigListeners;
	private final List glucoseSummaryListeners;
	private final List messageCase103Listeners;
	private final List messageCase55Listeners;
	private final List messageCase211Listeners;
	private final List sessionConfigDefListeners;
	private final List sessionStateListeners;
	private final List messageCase269Listeners;
	private final List monitoringEnvironmentListeners;
	private final List messageCase58Listeners;
	private final List messageCase132Listeners;
	private final List messageCase47Listeners;
	private final List bikeDataListeners;
	private final List bikeRadarDataMesgListeners;
	private final List uiQuestionMesgListeners;
	private final List uiBarGraphOptionMesgListeners;
	private final List uiCommentMesgListeners;
	private final List messageCase67Listeners;
	private final List uiActiveQuestionMessageListeners;
	private final List uiActiveCommentMessageListeners;
	private final List messageCase69Listeners;
	private final List personalRecordMesgListeners;
	private final List messageCase331Listeners;
	private final List prrEventListeners;
	private final List glucoseTodAlertProfileListeners;
	private final List messageCase171Listeners;
	private final List swingPathMessageListeners;
	private final List messageCase173Listeners;
	private final List roundInfoMesgListeners;
	private final List roundInfo2MesgListeners;
	private final List roundResultsMessageListeners;
	private final List messageCase192Listeners;
	private final List messageCase193Listeners;
	private final List messageCase194Listeners;
	private final List callbackDelayMessageListeners;
	private final List messageCase198Listeners;
	private final List messageCase227Listeners;
	private final List messageCase228Listeners;
	private final List messageCase229Listeners;
	private final List messageCase284Listeners;
	private final List trainingHistoryResultsListeners;
	private final List trainingBalanceResultsDefListeners;
	private final List metricsInfoMessageListeners;
	private final List rosterHeaderListeners;
	private final List batterProfileListeners;
	private final List messageCase236Listeners;
	private final List batSwingMetricsMesgListeners;
	private final List messageCase238Listeners;
	private final List automotiveDataMesgListeners;
	private final List messageCase314Listeners;
	private final List messageCase315Listeners;
	private final List messageCase302Listeners;
	private final List hsaPpgDataDefListeners;
	private final List messageCase304Listeners;
	private final List messageCase305Listeners;
	private final List messageCase306Listeners;
	private final List messageCase307Listeners;
	private final List messageCase308Listeners;
	private final List memoGlobListeners;
	private final List neuralNetworkInfoListeners;
	private final List neuralNetworkDataListeners;
	private final List sleepLevelMesgListeners;
	/**
	 * Read by case 276 (EndOfFileMessage).
	 */
	private final List endOfFileMessageListeners;
	private final List messageCase24Listeners;
	private final List debugStateListeners;
	private final List messageCase42Listeners;
	private final List dsiConfigProfileListeners;
	private final List inertialStateListeners;
	private final List inertialEventMesgListeners;
	private final List strideMessageListeners;
	private final List debugSampleInfoMesgListeners;
	private final List debugSampleListeners;
	private final List messageCase36Listeners;
	private final List messageCase48Listeners;
	private final List whrmEventMessageListeners;
	private final List uiMesgListeners;
	private final List debugAntfsHostMesgListeners;
	private final List messageCase82Listeners;
	private final List messageCase287Listeners;
	private final List messageCase80Listeners;
	private final List messageCase81Listeners;
	private final List accelCalMessageListeners;
	private final List ssSpinCalDataMesgListeners;
	private final List ssCalDataListeners;
	private final List spindleEnterCalModeListeners;
	private final List spindleCalCmdMesgListeners;
	private final List spindleCalibrationListeners;
	private final List spindleFinishSpinCalListeners;
	private final List spindleCalStatusListeners;
	private final List vectorFieldDataListeners;
	private final List spindleCoreStatusListeners;
	private final List bridgeInterCalListeners;
	private final List bridgeCalMessageListeners;
	private final List messageCase110Listeners;
	private final List vectorCommandListeners;
	private final List spindleTemperatureDataMesgListeners;
	private final List bridgeTempCalVexMessageListeners;
	private final List bridgeTempCalMessageListeners;
	private final List accelTempCalTempDefListeners;
	private final List accelTempCalListeners;
	private final List tempCalErrorMessageListeners;
	private final List bridgeTempCalConvergenceListeners;
	private final List swimDebugEventListeners;
	private final List activityDataListeners;
	private final List debugTagValueListeners;
	private final List csvInfoMesgListeners;
	private final List messageCase133Listeners;
	private final List saveOffsetsListeners;
	private final List bridgeInterCalBinMessageListeners;
	private final List spindleForceSelfCheckListeners;
	private final List vectorResearchLogListeners;
	private final List vectorCadenceTruthListeners;
	private final List vectorRiderPositionTruthMesgListeners;
	private final List antTimeoutLogMessageListeners;
	private final List whrmActivityLevelListeners;
	private final List messageCase200Listeners;
	private final List messageCase201Listeners;
	private final List messageCase202Listeners;
	private final List whrmAntDeviceDataListeners;
	private final List whrDiagMessageListeners;
	/**
	 * Read by case 206 (MesgDefinition).
	 */
	private final List mesgDefinitionListeners;
	/**
	 * Read by case 207, which builds DeveloperDataIdMesg; the name carries neither the number nor
	 * the type, so search by case number when tracing it.
	 */
	private final List message2Listeners; 
	private final List memoryTransferDataListeners;
	private final List runningDynamicsMessageListeners;
	private final List iopMessageListeners;
	private final List messageCase221Listeners;
	private final List dogBarkMesgListeners;
	private final List dogCorrectionMessageListeners;
	private final List bleDataMesgListeners;
	private final List bleDataExtListeners;
	private final List strainTempCalStartMessageListeners;
	private final List strainTempCalOffsetMessageListeners;
	private final List strainTempCalConvergenceMesgListeners;
	private final List accelTempCalStartListeners;
	private final List accelTempCalOffsetListeners;
	private final List accelTempCalConvergenceMessageListeners;
	private final List dogContainmentMessageListeners;
	private final List vector3InterCalListeners;
	private final List vector3InterCalSampleListeners;
	private final List messageCase257Listeners;
	private final List deviceFieldMapProfileListeners;
	private final List audioPromptSettingsEventMesgListeners;
	private final List messageCase268Listeners;
	private final List challengeMessageListeners;
	private final List challengeParticipantListeners;
	private final List softwareImageMesgListeners;
	private final List heatAltitudeAcclimatizationListeners;
	private final List livingAltitudeMesgListeners;
	private final List dogBarkQualityMessageListeners;
	private final List messageCase288Listeners;
	private final List messageCase289Listeners;
	private final List beatIntervalsListeners;
	private final List messageCase291Listeners;
	private final List messageCase292Listeners;
	private final List paymentUserBehaviorMesgListeners;
	private final List sportSettingsListeners;
	private final List messageCase297Listeners;
	private final List respirationRateWakeAverageListeners;
	private final List gunProfileListeners;
	private final List shotDataListeners;
	private final List messageCase301Listeners;
	private final List paceBandMessageListeners;
	private final List paceBandSplitMessageListeners;
	private final List splitProfileListeners;
	private final List splitSummaryMessageListeners;
	private final List messageCase309Listeners;
	private final List gpsUserBehaviorMessageListeners;
	private final List messageCase317Listeners;
	private final List messageCase318Listeners;
	private final List tankUpdateMessageListeners;
	private final List mctUserBehaviorListeners;
	private final List powerModeProfileListeners;
	private final List messageCase322Listeners;
	private final List messageCase323Listeners;
	private final List antGenericDebugListeners;
	private final List gnssSatDataFitListeners;
	private final List gnssNotificationListeners;
	private final List messageCase327Listeners;
	private final List messageCase329Listeners;
	private final List messageCase330Listeners;
	private final List muscleMapMetaMessageListeners;
	private final List exerciseMuscleGroupMapListeners;
	private final List messageCase335Listeners;
	private final List messageCase336Listeners;
	private final List messageCase337Listeners;
	private final List messageCase338Listeners;
	private final List racePredictionsRunListeners;
	private final List mapUserBehaviorListeners;
	private final List dailySuggestedWorkoutSettingsMesgListeners;
	private final List schoolModeSettingsMessageListeners;
	private final List exerciseBenchmarkInfoListeners;
	private final List softwareAsMedicalDeviceInfoMesgListeners;
	private final List messageCase346Listeners;
	private final List flashlightSettingsListeners;
	private final List dogTrainingMessageListeners;
	private final List ebikeRangeEstimateListeners;
	private final List ebikeRangeModelInfoMessageListeners;
	private final List rallyMlrStrainCalMesgListeners;
	private final List powerGuidanceMesgListeners;
	private final List powerGuidanceSplitListeners;
	private final List messageCase105Listeners;
	/**
	 * Supplied by the caller and used by parse for hasMore, read and reset. It is shared across
	 * parse calls on the same dispatcher, so any state the reader holds carries from one call to
	 * the next.
	 */
	private final StreamReader reader;
	/**
	 * Created here and fed by cases 18, 19, 21, 34, 101 and 142 after their listeners have run.
	 * Whatever it accumulates lives as long as this dispatcher.
	 */
	private final EventTracker dispatcher;
	/**
	 * Receives the generic Mesg from case 20, after mesgHandlers have all seen it.
	 */
	private final EventSink sink;
	/**
	 * Walked at the top of onMessage before the switch, so its members see frames of any number,
	 * including numbers that fall to the default branch.
	 */
	private final List frameListeners;
	/**
	 * Walked by visit; elements are cast to MessageVisitor there.
	 */
	private final List eventListeners;

	/**
	 * Every list starts empty and is final, so it can be mutated but never replaced. The reader is
	 * stored as given with no null check; a null reader fails with a NullPointerException on the
	 * first hasMore call inside parse, not here.
	 */
	public FrameDispatcher(StreamReader reader) {
		this.reader = reader;
		// The frame and event lists, the EventTracker and the EventSink are created per
		// dispatcher, so two dispatchers never share accumulated state through these objects.
		frameListeners = new ArrayList();
		dispatcher = new EventTracker();
		sink = new EventSink();
		eventListeners = new ArrayList();
		messageCase0Listeners = new ArrayList();
		messageCase49Listeners = new ArrayList();
		messageCase189Listeners = new ArrayList();
		messageCase162Listeners = new ArrayList();
		softwareMesgListeners = new ArrayList();
		messageCase106Listeners = new ArrayList();
		handlers = new ArrayList();
		messageCase37Listeners = new ArrayList();
		messageCase38Listeners = new ArrayList();
		messageCase39Listeners = new ArrayList();
		fileDescriptionMesgListeners = new ArrayList();
		menuItemMesgListeners = new ArrayList();
		menuGroupMesgListeners = new ArrayList();
		deviceSettingsMessageListeners = new ArrayList();
		messageCase3Listeners = new ArrayList();
		messageCase4Listeners = new ArrayList();
		messageCase5Listeners = new ArrayList();
		messageCase6Listeners = new ArrayList();
		messageCase83Listeners = new ArrayList();
		levProfileMesgListeners = new ArrayList();
		bikeRadarProfileListeners = new ArrayList();
		messageCase213Listeners = new ArrayList();
		messageCase127Listeners = new ArrayList();
		messageCase147Listeners = new ArrayList();
		messageCase159Listeners = new ArrayList();
		messageCase179Listeners = new ArrayList();
		bikelightButtonSettingsListeners = new ArrayList();
		bikelightControllerAutoSettingsListeners = new ArrayList();
		messageCase188Listeners = new ArrayList();
		messageCase196Listeners = new ArrayList();
		bikeRadarSettingsMessageListeners = new ArrayList();
		messageCase216Listeners = new ArrayList();
		videoSettingsListeners = new ArrayList();
		messageCase222Listeners = new ArrayList();
		messageCase230Listeners = new ArrayList();
		navAlertSettingsListeners = new ArrayList();
		musicPlayerSettingsListeners = new ArrayList();
		vectorAirSettingsListeners = new ArrayList();
		messageCase7Listeners = new ArrayList();
		messageCase12Listeners = new ArrayList();
		hrZoneMessageListeners = new ArrayList();
		speedZoneMesgListeners = new ArrayList();
		cadenceZoneMessageListeners = new ArrayList();
		messageCase9Listeners = new ArrayList();
		messageCase10Listeners = new ArrayList();
		deltaZoneListeners = new ArrayList();
		trainingSettingsListeners = new ArrayList();
		messageCase14Listeners = new ArrayList();
		trainingDurationAlertListeners = new ArrayList();
		messageCase74Listeners = new ArrayList();
		messageCase17Listeners = new ArrayList();
		mapProfileListeners = new ArrayList();
		mapProfileExtendedMesgListeners = new ArrayList();
		routingProfileMessageListeners = new ArrayList();
		metronomeSettingsListeners = new ArrayList();
		messageCase170Listeners = new ArrayList();
		batterySaveModeSettingsListeners = new ArrayList();
		avtnSettingsMesgListeners = new ArrayList();
		messageCase258Listeners = new ArrayList();
		messageCase262Listeners = new ArrayList();
		messageCase259Listeners = new ArrayList();
		powerCurveMesgListeners = new ArrayList();
		multisportMessageListeners = new ArrayList();
		messageCase144Listeners = new ArrayList();
		messageCase254Listeners = new ArrayList();
		messageCase217Listeners = new ArrayList();
		messageCase15Listeners = new ArrayList();
		messageCase34Listeners = new ArrayList();
		messageCase18Listeners = new ArrayList();
		messageCase19Listeners = new ArrayList();
		messageCase101Listeners = new ArrayList();
		mesgHandlers = new ArrayList();
		messageCase21Listeners = new ArrayList();
		messageCase22Listeners = new ArrayList();
		navEventDefListeners = new ArrayList();
		messageCase23Listeners = new ArrayList();
		messageCase72Listeners = new ArrayList();
		firstbeatProfileMesgListeners = new ArrayList();
		hrvMessageListeners = new ArrayList();
		batteryListeners = new ArrayList();
		personalRecordEventListeners = new ArrayList();
		messageCase128Listeners = new ArrayList();
		messageCase129Listeners = new ArrayList();
		firstbeatResultsListeners = new ArrayList();
		gpsEphemerisStatsMesgListeners = new ArrayList();
		messageCase160Listeners = new ArrayList();
		cameraExposureListeners = new ArrayList();
		messageCase161Listeners = new ArrayList();
		messageCase164Listeners = new ArrayList();
		messageCase165Listeners = new ArrayList();
		messageCase208Listeners = new ArrayList();
		messageCase209Listeners = new ArrayList();
		messageCase167Listeners = new ArrayList();
		messageCase210Listeners = new ArrayList();
		videoFrameListeners = new ArrayList();
		messageCase174Listeners = new ArrayList();
		iopDataMesgListeners = new ArrayList();
		messageCase177Listeners = new ArrayList();
		messageCase178Listeners = new ArrayList();
		videoListeners = new ArrayList();
		videoTitleMesgListeners = new ArrayList();
		messageCase186Listeners = new ArrayList();
		messageCase187Listeners = new ArrayList();
		messageCase195Listeners = new ArrayList();
		cameraStatusListeners = new ArrayList();
		messageCase225Listeners = new ArrayList();
		messageCase285Listeners = new ArrayList();
		messageCase295Listeners = new ArrayList();
		graphSeriesMessageListeners = new ArrayList();
		graphDataPointMessageListeners = new ArrayList();
		messageCase243Listeners = new ArrayList();
		musicPlayerEventMessageListeners = new ArrayList();
		messageCase31Listeners = new ArrayList();
		messageCase32Listeners = new ArrayList();
		messageCase148Listeners = new ArrayList();
		messageCase149Listeners = new ArrayList();
		messageCase150Listeners = new ArrayList();
		messageCase142Listeners = new ArrayList();
		messageCase151Listeners = new ArrayList();
		messageCase26Listeners = new ArrayList();
		messageCase158Listeners = new ArrayList();
		messageCase27Listeners = new ArrayList();
		messageCase264Listeners = new ArrayList();
		messageCase28Listeners = new ArrayList();
		messageCase137Listeners = new ArrayList();
		scheduleResultMessageListeners = new ArrayList();
		messageCase29Listeners = new ArrayList();
		messageCase33Listeners = new ArrayList();
		messageCase30Listeners = new ArrayList();
		messageCase51Listeners = new ArrayList();
		glucoseMesgListeners = new ArrayList();
		glucoseInfluencerListeners = new ArrayList();
		glucoseConfigListeners = new ArrayList();
		glucoseSummaryListeners = new ArrayList();
		messageCase103Listeners = new ArrayList();
		messageCase55Listeners = new ArrayList();
		messageCase211Listeners = new ArrayList();
		sessionConfigDefListeners = new ArrayList();
		sessionStateListeners = new ArrayList();
		messageCase269Listeners = new ArrayList();
		monitoringEnvironmentListeners = new ArrayList();
		messageCase58Listeners = new ArrayList();
		messageCase132Listeners = new ArrayList();
		messageCase47Listeners = new ArrayList();
		bikeDataListeners = new ArrayList();
		bikeRadarDataMesgListeners = new ArrayList();
		uiQuestionMesgListeners = new ArrayList();
		uiBarGraphOptionMesgListeners = new ArrayList();
		uiCommentMesgListeners = new ArrayList();
		messageCase67Listeners = new ArrayList();
		uiActiveQuestionMessageListeners = new ArrayList();
		uiActiveCommentMessageListeners = new ArrayList();
		messageCase69Listeners = new ArrayList();
		personalRecordMesgListeners = new ArrayList();
		messageCase331Listeners = new ArrayList();
		prrEventListeners = new ArrayList();
		glucoseTodAlertProfileListeners = new ArrayList();
		messageCase171Listeners = new ArrayList();
		swingPathMessageListeners = new ArrayList();
		messageCase173Listeners = new ArrayList();
		roundInfoMesgListeners = new ArrayList();
		roundInfo2MesgListeners = new ArrayList();
		roundResultsMessageListeners = new ArrayList();
		messageCase192Listeners = new ArrayList();
		messageCase193Listeners = new ArrayList();
		messageCase194Listeners = new ArrayList();
		callbackDelayMessageListeners = new ArrayList();
		messageCase198Listeners = new ArrayList();
		messageCase227Listeners = new ArrayList();
		messageCase228Listeners = new ArrayList();
		messageCase229Listeners = new ArrayList();
		messageCase284Listeners = new ArrayList();
		trainingHistoryResultsListeners = new ArrayList();
		trainingBalanceResultsDefListeners = new ArrayList();
		metricsInfoMessageListeners = new ArrayList();
		rosterHeaderListeners = new ArrayList();
		batterProfileListeners = new ArrayList();
		messageCase236Listeners = new ArrayList();
		batSwingMetricsMesgListeners = new ArrayList();
		messageCase238Listeners = new ArrayList();
		automotiveDataMesgListeners = new ArrayList();
		messageCase314Listeners = new ArrayList();
		messageCase315Listeners = new ArrayList();
		messageCase302Listeners = new ArrayList();
		hsaPpgDataDefListeners = new ArrayList();
		messageCase304Listeners = new ArrayList();
		messageCase305Listeners = new ArrayList();
		messageCase306Listeners = new ArrayList();
		messageCase307Listeners = new ArrayList();
		messageCase308Listeners = new ArrayList();
		memoGlobListeners = new ArrayList();
		neuralNetworkInfoListeners = new ArrayList();
		neuralNetworkDataListeners = new ArrayList();
		sleepLevelMesgListeners = new ArrayList();
		endOfFileMessageListeners = new ArrayList();
		messageCase24Listeners = new ArrayList();
		debugStateListeners = new ArrayList();
		messageCase42Listeners = new ArrayList();
		dsiConfigProfileListeners = new ArrayList();
		inertialStateListeners = new ArrayList();
		inertialEventMesgListeners = new ArrayList();
		strideMessageListeners = new ArrayList();
		debugSampleInfoMesgListeners = new ArrayList();
		debugSampleListeners = new ArrayList();
		messageCase36Listeners = new ArrayList();
		messageCase48Listeners = new ArrayList();
		whrmEventMessageListeners = new ArrayList();
		uiMesgListeners = new ArrayList();
		debugAntfsHostMesgListeners = new ArrayList();
		messageCase82Listeners = new ArrayList();
		messageCase287Listeners = new ArrayList();
		messageCase80Listeners = new ArrayList();
		messageCase81Listeners = new ArrayList();
		accelCalMessageListeners = new ArrayList();
		ssSpinCalDataMesgListeners = new ArrayList();
		ssCalDataListeners = new ArrayList();
		spindleEnterCalModeListeners = new ArrayList();
		spindleCalCmdMesgListeners = new ArrayList();
		spindleCalibrationListeners = new ArrayList();
		spindleFinishSpinCalListeners = new ArrayList();
		spindleCalStatusListeners = new ArrayList();
		vectorFieldDataListeners = new ArrayList();
		spindleCoreStatusListeners = new ArrayList();
		bridgeInterCalListeners = new ArrayList();
		bridgeCalMessageListeners = new ArrayList();
		messageCase110Listeners = new ArrayList();
		vectorCommandListeners = new ArrayList();
		spindleTemperatureDataMesgListeners = new ArrayList();
		bridgeTempCalVexMessageListeners = new ArrayList();
		bridgeTempCalMessageListeners = new ArrayList();
		accelTempCalTempDefListeners = new ArrayList();
		accelTempCalListeners = new ArrayList();
		tempCalErrorMessageListeners = new ArrayList();
		bridgeTempCalConvergenceListeners = new ArrayList();
		swimDebugEventListeners = new ArrayList();
		activityDataListeners = new ArrayList();
		debugTagValueListeners = new ArrayList();
		csvInfoMesgListeners = new ArrayList();
		messageCase133Listeners = new ArrayList();
		saveOffsetsListeners = new ArrayList();
		bridgeInterCalBinMessageListeners = new ArrayList();
		spindleForceSelfCheckListeners = new ArrayList();
		vectorResearchLogListeners = new ArrayList();
		vectorCadenceTruthListeners = new ArrayList();
		vectorRiderPositionTruthMesgListeners = new ArrayList();
		antTimeoutLogMessageListeners = new ArrayList();
		whrmActivityLevelListeners = new ArrayList();
		messageCase200Listeners = new ArrayList();
		messageCase201Listeners = new ArrayList();
		messageCase202Listeners = new ArrayList();
		whrmAntDeviceDataListeners = new ArrayList();
		whrDiagMessageListeners = new ArrayList();
		mesgDefinitionListeners = new ArrayList();
		message2Listeners = new ArrayList(); 
		memoryTransferDataListeners = new ArrayList();
		runningDynamicsMessageListeners = new ArrayList();
		iopMessageListeners = new ArrayList();
		messageCase221Listeners = new ArrayList();
		dogBarkMesgListeners = new ArrayList();
		dogCorrectionMessageListeners = new ArrayList();
		bleDataMesgListeners = new ArrayList();
		bleDataExtListeners = new ArrayList();
		strainTempCalStartMessageListeners = new ArrayList();
		strainTempCalOffsetMessageListeners = new ArrayList();
		strainTempCalConvergenceMesgListeners = new ArrayList();
		accelTempCalStartListeners = new ArrayList();
		accelTempCalOffsetListeners = new ArrayList();
		accelTempCalConvergenceMessageListeners = new ArrayList();
		dogContainmentMessageListeners = new ArrayList();
		vector3InterCalListeners = new ArrayList();
		vector3InterCalSampleListeners = new ArrayList();
		messageCase257Listeners = new ArrayList();
		deviceFieldMapProfileListeners = new ArrayList();
		audioPromptSettingsEventMesgListeners = new ArrayList();
		messageCase268Listeners = new ArrayList();
		challengeMessageListeners = new ArrayList();
		challengeParticipantListeners = new ArrayList();
		softwareImageMesgListeners = new ArrayList();
		heatAltitudeAcclimatizationListeners = new ArrayList();
		livingAltitudeMesgListeners = new ArrayList();
		dogBarkQualityMessageListeners = new ArrayList();
		messageCase288Listeners = new ArrayList();
		messageCase289Listeners = new ArrayList();
		beatIntervalsListeners = new ArrayList();
		messageCase291Listeners = new ArrayList();
		messageCase292Listeners = new ArrayList();
		paymentUserBehaviorMesgListeners = new ArrayList();
		sportSettingsListeners = new ArrayList();
		messageCase297Listeners = new ArrayList();
		respirationRateWakeAverageListeners = new ArrayList();
		gunProfileListeners = new ArrayList();
		shotDataListeners = new ArrayList();
		messageCase301Listeners = new ArrayList();
		paceBandMessageListeners = new ArrayList();
		paceBandSplitMessageListeners = new ArrayList();
		splitProfileListeners = new ArrayList();
		splitSummaryMessageListeners = new ArrayList();
		messageCase309Listeners = new ArrayList();
		gpsUserBehaviorMessageListeners = new ArrayList();
		messageCase317Listeners = new ArrayList();
		messageCase318Listeners = new ArrayList();
		tankUpdateMessageListeners = new ArrayList();
		mctUserBehaviorListeners = new ArrayList();
		powerModeProfileListeners = new ArrayList();
		messageCase322Listeners = new ArrayList();
		messageCase323Listeners = new ArrayList();
		antGenericDebugListeners = new ArrayList();
		gnssSatDataFitListeners = new ArrayList();
		gnssNotificationListeners = new ArrayList();
		messageCase327Listeners = new ArrayList();
		messageCase329Listeners = new ArrayList();
		messageCase330Listeners = new ArrayList();
		muscleMapMetaMessageListeners = new ArrayList();
		exerciseMuscleGroupMapListeners = new ArrayList();
		messageCase335Listeners = new ArrayList();
		messageCase336Listeners = new ArrayList();
		messageCase337Listeners = new ArrayList();
		messageCase338Listeners = new ArrayList();
		racePredictionsRunListeners = new ArrayList();
		mapUserBehaviorListeners = new ArrayList();
		dailySuggestedWorkoutSettingsMesgListeners = new ArrayList();
		schoolModeSettingsMessageListeners = new ArrayList();
		exerciseBenchmarkInfoListeners = new ArrayList();
		softwareAsMedicalDeviceInfoMesgListeners = new ArrayList();
		messageCase346Listeners = new ArrayList();
		flashlightSettingsListeners = new ArrayList();
		dogTrainingMessageListeners = new ArrayList();
		ebikeRangeEstimateListeners = new ArrayList();
		ebikeRangeModelInfoMessageListeners = new ArrayList();
		rallyMlrStrainCalMesgListeners = new ArrayList();
		powerGuidanceMesgListeners = new ArrayList();
		powerGuidanceSplitListeners = new ArrayList();
		messageCase105Listeners = new ArrayList();
	}

	/**
	 * Works in a fixed order: frame listeners first, then the typed case for the frame's number,
	 * then (for a few numbers) the tracker or sink. A RuntimeException thrown by any callee leaves
	 * onMessage at once, so later listeners and the tracker or sink do not see that frame.
	 */
	@Override
	public void onMessage(Message3 message) {
		// The cast to MessageListener happens per element; an element of another type would throw
		// ClassCastException before the switch runs.
		for (Iterator iter = frameListeners.iterator(); iter.hasNext(); ) {
			((MessageListener) iter.next()).onMessage(message);
		}
		// Each case body is wrapped in braces to give it its own scope, which is why names such as
		// mesg can be declared again in many cases. Numbers with no case fall to default and do
		// nothing further.
		switch (message.getGlobalMessageNumber()) {
		// Number 0 is wrapped as FileIdMesg; the wrapper is built before the list is checked, so
		// its construction cost is paid even when messageCase0Listeners is empty.
		case 0: {
			FileIdMesg messageCase0 = new FileIdMesg(message);
			for (Iterator iter = messageCase0Listeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			break;
		}
		// Unlike most cases, this one builds Capabilities and passes it to every CapabilitiesMesgHandler in
		// handlers, in registration order. Each handler gets the same instance.
		case 1: {
			Capabilities capabilities = new Capabilities(message);
			// Iterating an ArrayList through its iterator means a call to addHandler from inside a
			// handler's handle method would make the next iter.next or hasNext throw
			// ConcurrentModificationException.
			for (Iterator iter = handlers.iterator(); iter
					.hasNext();) {
				// The cast is unchecked because handlers is a raw List. addHandler only accepts
				// CapabilitiesMesgHandler, so the list holds nothing else.
				CapabilitiesMesgHandler handler = (CapabilitiesMesgHandler) iter.next();
				// Example: with handlers A and B added in that order, A.handle runs first; if A
				// throws, B never sees this Capabilities and the exception leaves onMessage.
				handler.handle(capabilities);
			}
			break;
		}
		// Number 2 builds DeviceSettingsMessage for deviceSettingsMessageListeners; the local name
		// mesg is reused by many cases, which compiles only because of the per-case braces.
		case 2: {
			DeviceSettingsMessage mesg = new DeviceSettingsMessage(message);
			for (Iterator iter = deviceSettingsMessageListeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			break;
		}
		// Numbers 3 to 6 each build their own wrapper and walk the messageCase list with the same
		// number.
		case 3: {
			UserProfileMesg messageCase3 = new UserProfileMesg(message);
			for (Iterator iter = messageCase3Listeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			break;
		}
		case 4: {
			HrmProfileMesg messageCase4 = new HrmProfileMesg(message);
			for (Iterator iter = messageCase4Listeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			break;
		}
		case 5: {
			SdmProfileMesg messageCase5 = new SdmProfileMesg(message);
			for (Iterator iter = messageCase5Listeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			break;
		}
		case 6: {
			BikeProfileMesg messageCase6 = new BikeProfileMesg(message);
			for (Iterator iter = messageCase6Listeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			break;
		}
		case 7: {
			ZonesTargetMesg messageCase7 = new ZonesTargetMesg(message);
			for (Iterator iter = messageCase7Listeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			break;
		}
		// Number 8 builds HrZoneMessage for hrZoneMessageListeners.
		case 8: {
			HrZoneMessage mesg = new HrZoneMessage(message);
			for (Iterator iter = hrZoneMessageListeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			break;
		}
		case 9: {
			PowerZoneMesg messageCase9 = new PowerZoneMesg(message);
			for (Iterator iter = messageCase9Listeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			break;
		}
		case 10: {
			MetZoneMesg messageCase10 = new MetZoneMesg(message);
			for (Iterator iter = messageCase10Listeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			break;
		}
		// Number 11 builds DeltaZone for deltaZoneListeners.
		case 11: {
			DeltaZone deltaZone = new DeltaZone(message);
			for (Iterator iter = deltaZoneListeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			break;
		}
		case 12: {
			SportMesg messageCase12 = new SportMesg(message);
			for (Iterator iter = messageCase12Listeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			break;
		}
		// Number 13 builds TrainingSettings for trainingSettingsListeners.
		case 13: {
			TrainingSettings trainingSettings = new TrainingSettings(message);
			for (Iterator iter = trainingSettingsListeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			break;
		}
		case 14: {
			TrainingPagesMesg messageCase14 = new TrainingPagesMesg(message);
			for (Iterator iter = messageCase14Listeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			break;
		}
		case 15: {
			GoalMesg messageCase15 = new GoalMesg(message);
			for (Iterator iter = messageCase15Listeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			break;
		}
		// Number 16 builds TrainingDurationAlert for trainingDurationAlertListeners.
		case 16: {
			TrainingDurationAlert trainingDurationAlert = new TrainingDurationAlert(message);
			for (Iterator iter = trainingDurationAlertListeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			break;
		}
		case 17: {
			TrainingTargetAlertMesg messageCase17 = new TrainingTargetAlertMesg(message);
			for (Iterator iter = messageCase17Listeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			break;
		}
		// Number 18 is one of six numbers (18, 19, 21, 34, 101, 142) whose wrapper also reaches
		// the EventTracker.
		case 18: {
			SessionMesg messageCase18 = new SessionMesg(message);
			for (Iterator iter = messageCase18Listeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			// Runs after the listener loop, so the tracker is updated only once the listeners have
			// finished with this frame; if one throws, the tracker never gets the record.
			dispatcher.onEvent(messageCase18);
			break;
		}
		case 19: {
			LapMesg messageCase19 = new LapMesg(message);
			for (Iterator iter = messageCase19Listeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			// Same ordering as case 18: listeners first, then the tracker.
			dispatcher.onEvent(messageCase19);
			break;
		}
		// Number 20 is built as the generic Mesg rather than a subtype, and it is the one case
		// that feeds both handler objects and the EventSink.
		case 20: {
			Mesg mesg = new Mesg(message);
			for (Iterator iter = mesgHandlers.iterator(); iter.hasNext();) {
				// The cast is unchecked because mesgHandlers is raw; an element that is not a
				// MesgHandler throws ClassCastException here, and the sink never receives this
				// Mesg.
				MesgHandler handler = (MesgHandler) iter.next();
				// Every handler gets the same Mesg instance, so a change one handler makes to it
				// is visible to the handlers after it and to the sink.
				handler.handle(mesg);
			}
			// Added after the handler loop; if the list is empty the Mesg still reaches the sink,
			// since the add does not depend on any handler.
			sink.add(mesg);
			break;
		}
		case 21: {
			EventMesg messageCase21 = new EventMesg(message);
			for (Iterator iter = messageCase21Listeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			// Events go to the tracker after their listeners, matching cases 18 and 19.
			dispatcher.onEvent(messageCase21);
			break;
		}
		case 22: {
			SourcesMesg messageCase22 = new SourcesMesg(message);
			for (Iterator iter = messageCase22Listeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			break;
		}
		case 23: {
			DeviceInfoMesg messageCase23 = new DeviceInfoMesg(message);
			for (Iterator iter = messageCase23Listeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			break;
		}
		case 24: {
			DebugMesg messageCase24 = new DebugMesg(message);
			for (Iterator iter = messageCase24Listeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			break;
		}
		// Number 25 has no case, so after 24 the next routed number is 26; a frame numbered 25
		// reaches frameListeners and then the default branch.
		case 26: {
			WorkoutMesg messageCase26 = new WorkoutMesg(message);
			for (Iterator iter = messageCase26Listeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			break;
		}
		case 27: {
			WorkoutStepMesg messageCase27 = new WorkoutStepMesg(message);
			for (Iterator iter = messageCase27Listeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			break;
		}
		case 28: {
			ScheduleMesg messageCase28 = new ScheduleMesg(message);
			for (Iterator iter = messageCase28Listeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			break;
		}
		case 29: {
			LocationMesg messageCase29 = new LocationMesg(message);
			for (Iterator iter = messageCase29Listeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			break;
		}
		case 30: {
			WeightScaleMesg messageCase30 = new WeightScaleMesg(message);
			for (Iterator iter = messageCase30Listeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			break;
		}
		case 31: {
			CourseMessage messageCase31 = new CourseMessage(message);
			for (Iterator iter = messageCase31Listeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			break;
		}
		case 32: {
			CoursePointMesg messageCase32 = new CoursePointMesg(message);
			for (Iterator iter = messageCase32Listeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			break;
		}
		case 33: {
			TotalsMesg messageCase33 = new TotalsMesg(message);
			for (Iterator iter = messageCase33Listeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			break;
		}
		case 34: {
			ActivityMesg messageCase34 = new ActivityMesg(message);
			for (Iterator iter = messageCase34Listeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			// Number 34 is the fourth number forwarded to the tracker.
			dispatcher.onEvent(messageCase34);
			break;
		}
		// Number 35 builds SoftwareMesg for softwareMesgListeners.
		case 35: {
			SoftwareMesg softwareMesg = new SoftwareMesg(message);
			for (Iterator iter = softwareMesgListeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			break;
		}
		case 36: {
			SdmFieldDataMesg messageCase36 = new SdmFieldDataMesg(message);
			for (Iterator iter = messageCase36Listeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			break;
		}
		case 37: {
			FileCapabilitiesMesg messageCase37 = new FileCapabilitiesMesg(message);
			for (Iterator iter = messageCase37Listeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			break;
		}
		case 38: {
			MesgCapabilitiesMesg messageCase38 = new MesgCapabilitiesMesg(message);
			for (Iterator iter = messageCase38Listeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			break;
		}
		case 39: {
			FieldCapabilitiesMesg messageCase39 = new FieldCapabilitiesMesg(message);
			for (Iterator iter = messageCase39Listeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			break;
		}
		// Number 40 builds DsiConfigProfile for dsiConfigProfileListeners.
		case 40: {
			DsiConfigProfile dsiConfigProfile = new DsiConfigProfile(message);
			for (Iterator iter = dsiConfigProfileListeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			break;
		}
		// Number 41 builds DebugState for debugStateListeners, while 42 uses
		// messageCase42Listeners; the naming style changes between neighbouring numbers.
		case 41: {
			DebugState debugState = new DebugState(message);
			for (Iterator iter = debugStateListeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			break;
		}
		case 42: {
			DebugEventMesg messageCase42 = new DebugEventMesg(message);
			for (Iterator iter = messageCase42Listeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			break;
		}
		// Number 43 builds InertialState for inertialStateListeners.
		case 43: {
			InertialState inertialState = new InertialState(message);
			for (Iterator iter = inertialStateListeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			break;
		}
		// Number 44 builds InertialEventMesg for inertialEventMesgListeners.
		case 44: {
			InertialEventMesg mesg = new InertialEventMesg(message);
			for (Iterator iter = inertialEventMesgListeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			break;
		}
		// Number 45 builds StrideMessage for strideMessageListeners.
		case 45: {
			StrideMessage strideMessage = new StrideMessage(message);
			for (Iterator iter = strideMessageListeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			break;
		}
		// Number 46 builds DebugSample for debugSampleListeners; case 52 routes
		// DebugSampleInfoMesg to a separate list.
		case 46: {
			DebugSample debugSample = new DebugSample(message);
			for (Iterator iter = debugSampleListeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			break;
		}
		case 47: {
			HrmDataMesg messageCase47 = new HrmDataMesg(message);
			for (Iterator iter = messageCase47Listeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			break;
		}
		case 48: {
			HrmEventMesg messageCase48 = new HrmEventMesg(message);
			for (Iterator iter = messageCase48Listeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			break;
		}
		case 49: {
			FileCreatorMesg messageCase49 = new FileCreatorMesg(message);
			for (Iterator iter = messageCase49Listeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			break;
		}
		// Number 50 builds BikeData for bikeDataListeners.
		case 50: {
			BikeData bikeData = new BikeData(message);
			for (Iterator iter = bikeDataListeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			break;
		}
		case 51: {
			BloodPressureMesg messageCase51 = new BloodPressureMesg(message);
			for (Iterator iter = messageCase51Listeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			break;
		}
		// Number 52 builds DebugSampleInfoMesg for debugSampleInfoMesgListeners.
		case 52: {
			DebugSampleInfoMesg mesg = new DebugSampleInfoMesg(message);
			for (Iterator iter = debugSampleInfoMesgListeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			break;
		}
		// Number 53 builds SpeedZoneMesg for speedZoneMesgListeners. Number 54 has no case, so
		// such frames fall to default.
		case 53: {
			SpeedZoneMesg mesg = new SpeedZoneMesg(message);
			for (Iterator iter = speedZoneMesgListeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			break;
		}
		case 55: {
			MonitoringMesg messageCase55 = new MonitoringMesg(message);
			for (Iterator iter = messageCase55Listeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			break;
		}
		// Number 56 has no case; 57 builds ActivityData for activityDataListeners.
		case 57: {
			ActivityData activityData = new ActivityData(message);
			for (Iterator iter = activityDataListeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			break;
		}
		case 58: {
			SdmDataMesg messageCase58 = new SdmDataMesg(message);
			for (Iterator iter = messageCase58Listeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			break;
		}
		// Number 59 builds SessionConfigDef for sessionConfigDefListeners.
		case 59: {
			SessionConfigDef sessionConfigDef = new SessionConfigDef(message);
			for (Iterator iter = sessionConfigDefListeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			break;
		}
		// Number 60 builds SessionState for sessionStateListeners.
		case 60: {
			SessionState sessionState = new SessionState(message);
			for (Iterator iter = sessionStateListeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			break;
		}
		// Number 61 builds UiMesg for uiMesgListeners.
		case 61: {
			UiMesg uiMesg = new UiMesg(message);
			for (Iterator iter = uiMesgListeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			break;
		}
		// Numbers 62 to 65 each have their own glucose list, so registering on one does not
		// deliver frames of the other three numbers.
		case 62: {
			GlucoseMesg mesg = new GlucoseMesg(message);
			for (Iterator iter = glucoseMesgListeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			break;
		}
		// Number 63 builds GlucoseInfluencer for glucoseInfluencerListeners.
		case 63: {
			GlucoseInfluencer mesg = new GlucoseInfluencer(message);
			for (Iterator iter = glucoseInfluencerListeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			break;
		}
		// Number 64 builds GlucoseConfig for glucoseConfigListeners.
		case 64: {
			GlucoseConfig mesg = new GlucoseConfig(message);
			for (Iterator iter = glucoseConfigListeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			break;
		}
		// Number 65 builds GlucoseSummary for glucoseSummaryListeners.
		case 65: {
			GlucoseSummary glucoseSummary = new GlucoseSummary(message);
			for (Iterator iter = glucoseSummaryListeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			break;
		}
		// Number 66 builds UiQuestionMesg for uiQuestionMesgListeners; the related numbers 67 to
		// 77 use a mix of messageCase and named lists.
		case 66: {
			UiQuestionMesg mesg = new UiQuestionMesg(message);
			for (Iterator iter = uiQuestionMesgListeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			break;
		}
		case 67: {
			UiResponseOptionMesg messageCase67 = new UiResponseOptionMesg(message);
			for (Iterator iter = messageCase67Listeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			break;
		}
		// Number 68 builds UiActiveQuestionMessage for uiActiveQuestionMessageListeners.
		case 68: {
			UiActiveQuestionMessage uiActiveQuestionMessage = new UiActiveQuestionMessage(message);
			for (Iterator iter = uiActiveQuestionMessageListeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			break;
		}
		case 69: {
			UiResponseMesg messageCase69 = new UiResponseMesg(message);
			for (Iterator iter = messageCase69Listeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			break;
		}
		// Number 70 builds MapProfile for mapProfileListeners; number 239 has a separate
		// extended-map list.
		case 70: {
			MapProfile mapProfile = new MapProfile(message);
			for (Iterator iter = mapProfileListeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			break;
		}
		// Number 71 builds RoutingProfileMessage for routingProfileMessageListeners.
		case 71: {
			RoutingProfileMessage routingProfileMessage = new RoutingProfileMessage(message);
			for (Iterator iter = routingProfileMessageListeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			break;
		}
		case 72: {
			TrainingFileMesg messageCase72 = new TrainingFileMesg(message);
			for (Iterator iter = messageCase72Listeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			break;
		}
		// Number 73 builds DebugAntfsHostMesg for debugAntfsHostMesgListeners.
		case 73: {
			DebugAntfsHostMesg mesg = new DebugAntfsHostMesg(message);
			for (Iterator iter = debugAntfsHostMesgListeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			break;
		}
		case 74: {
			TrainingIntervalAlertMesg messageCase74 = new TrainingIntervalAlertMesg(message);
			for (Iterator iter = messageCase74Listeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			break;
		}
		// Number 75 builds UiCommentMesg for uiCommentMesgListeners.
		case 75: {
			UiCommentMesg mesg = new UiCommentMesg(message);
			for (Iterator iter = uiCommentMesgListeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			break;
		}
		// Number 76 builds UiActiveCommentMessage for uiActiveCommentMessageListeners.
		case 76: {
			UiActiveCommentMessage uiActiveCommentMessage = new UiActiveCommentMessage(message);
			for (Iterator iter = uiActiveCommentMessageListeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			break;
		}
		// Number 77 builds UiBarGraphOptionMesg for uiBarGraphOptionMesgListeners.
		case 77: {
			UiBarGraphOptionMesg mesg = new UiBarGraphOptionMesg(message);
			for (Iterator iter = uiBarGraphOptionMesgListeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			break;
		}
		// Number 78 builds HrvMessage for hrvMessageListeners.
		case 78: {
			HrvMessage hrvMessage = new HrvMessage(message);
			for (Iterator iter = hrvMessageListeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			break;
		}
		// Number 79 builds FirstbeatProfileMesg for firstbeatProfileMesgListeners; numbers 140 and
		// 288 route related names to other lists.
		case 79: {
			FirstbeatProfileMesg mesg = new FirstbeatProfileMesg(message);
			for (Iterator iter = firstbeatProfileMesgListeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			break;
		}
		case 80: {
			AntRxMesg messageCase80 = new AntRxMesg(message);
			for (Iterator iter = messageCase80Listeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			break;
		}
		case 81: {
			AntTxMesg messageCase81 = new AntTxMesg(message);
			for (Iterator iter = messageCase81Listeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			break;
		}
		case 82: {
			AntChannelIdMesg messageCase82 = new AntChannelIdMesg(message);
			for (Iterator iter = messageCase82Listeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			break;
		}
		case 83: {
			ActivityMonitorProfileMesg messageCase83 = new ActivityMonitorProfileMesg(message);
			for (Iterator iter = messageCase83Listeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			break;
		}
		// Number 84 has no case; 85 builds AccelCalMessage for accelCalMessageListeners.
		case 85: {
			AccelCalMessage accelCalMessage = new AccelCalMessage(message);
			for (Iterator iter = accelCalMessageListeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			break;
		}
		// Number 86 builds SsSpinCalDataMesg for ssSpinCalDataMesgListeners.
		case 86: {
			SsSpinCalDataMesg mesg = new SsSpinCalDataMesg(message);
			for (Iterator iter = ssSpinCalDataMesgListeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			break;
		}
		// Number 87 has no case; 88 builds SsCalData for ssCalDataListeners.
		case 88: {
			SsCalData sscalData = new SsCalData(message);
			for (Iterator iter = ssCalDataListeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			break;
		}
		// Number 89 builds SwimDebugEvent for swimDebugEventListeners.
		case 89: {
			SwimDebugEvent swimDebugEvent = new SwimDebugEvent(message);
			for (Iterator iter = swimDebugEventListeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			break;
		}
		// Numbers 90 to 93 and 95 each route a spindle type to its own named list; number 94 has
		// no case.
		case 90: {
			SpindleEnterCalMode spindleEnterCalMode = new SpindleEnterCalMode(message);
			for (Iterator iter = spindleEnterCalModeListeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			break;
		}
		// Number 91 builds SpindleCalCmdMesg for spindleCalCmdMesgListeners.
		case 91: {
			SpindleCalCmdMesg mesg = new SpindleCalCmdMesg(message);
			for (Iterator iter = spindleCalCmdMesgListeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			break;
		}
		// Number 92 builds SpindleCalibration for spindleCalibrationListeners.
		case 92: {
			SpindleCalibration spindleCalibration = new SpindleCalibration(message);
			for (Iterator iter = spindleCalibrationListeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			break;
		}
		// Number 93 builds SpindleFinishSpinCal for spindleFinishSpinCalListeners.
		case 93: {
			SpindleFinishSpinCal spindleFinishSpinCal = new SpindleFinishSpinCal(message);
			for (Iterator iter = spindleFinishSpinCalListeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			break;
		}
		// Number 95 builds SpindleCalStatus for spindleCalStatusListeners.
		case 95: {
			SpindleCalStatus spindleCalStatus = new SpindleCalStatus(message);
			for (Iterator iter = spindleCalStatusListeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			break;
		}
		// Numbers 96 to 98 have no case; 99 builds GraphSeriesMessage for
		// graphSeriesMessageListeners.
		case 99: {
			GraphSeriesMessage graphSeriesMessage = new GraphSeriesMessage(message);
			for (Iterator iter = graphSeriesMessageListeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			break;
		}
		// Number 100 builds GraphDataPointMessage for graphDataPointMessageListeners.
		case 100: {
			GraphDataPointMessage graphDataPointMessage = new GraphDataPointMessage(message);
			for (Iterator iter = graphDataPointMessageListeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			break;
		}
		case 101: {
			LengthMesg messageCase101 = new LengthMesg(message);
			for (Iterator iter = messageCase101Listeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			// Number 101 also goes to the tracker, after its listeners.
			dispatcher.onEvent(messageCase101);
			break;
		}
		// Number 102 builds VectorFieldData for vectorFieldDataListeners.
		case 102: {
			VectorFieldData vectorFieldData = new VectorFieldData(message);
			for (Iterator iter = vectorFieldDataListeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			break;
		}
		case 103: {
			MonitoringInfoMesg messageCase103 = new MonitoringInfoMesg(message);
			for (Iterator iter = messageCase103Listeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			break;
		}
		// Number 104 builds Battery for batteryListeners.
		case 104: {
			Battery mesg = new Battery(message);
			for (Iterator iter = batteryListeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			break;
		}
		// Number 105 builds PadMesg; messageCase105Listeners is the last list the constructor
		// creates, but its place in the switch follows the number.
		case 105: {
			PadMesg messageCase105 = new PadMesg(message);
			for (Iterator iter = messageCase105Listeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			break;
		}
		case 106: {
			SlaveDeviceMesg messageCase106 = new SlaveDeviceMesg(message);
			for (Iterator iter = messageCase106Listeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			break;
		}
		// Numbers 107 and 135 route bridge calibration types to two separate lists,
		// bridgeInterCalListeners and bridgeInterCalBinMessageListeners.
		case 107: {
			BridgeInterCal bridgeInterCal = new BridgeInterCal(message);
			for (Iterator iter = bridgeInterCalListeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			break;
		}
		// Number 108 builds BridgeCalMessage for bridgeCalMessageListeners.
		case 108: {
			BridgeCalMessage bridgeCalMessage = new BridgeCalMessage(message);
			for (Iterator iter = bridgeCalMessageListeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			break;
		}
		// Number 109 builds SpindleCoreStatus for spindleCoreStatusListeners.
		case 109: {
			SpindleCoreStatus spindleCoreStatus = new SpindleCoreStatus(message);
			for (Iterator iter = spindleCoreStatusListeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			break;
		}
		case 110: {
			SpindleEnterTemperatureCalModeMesg messageCase110 = new SpindleEnterTemperatureCalModeMesg(message);
			for (Iterator iter = messageCase110Listeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			break;
		}
		// Number 111 builds VectorCommand for vectorCommandListeners.
		case 111: {
			VectorCommand vectorCommand = new VectorCommand(message);
			for (Iterator iter = vectorCommandListeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			break;
		}
		// Number 112 builds SpindleTemperatureDataMesg for spindleTemperatureDataMesgListeners.
		case 112: {
			SpindleTemperatureDataMesg mesg = new SpindleTemperatureDataMesg(message);
			for (Iterator iter = spindleTemperatureDataMesgListeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			break;
		}
		// Number 113 builds PersonalRecordEvent and 114 builds PersonalRecordMesg; the two go to
		// different lists, so a listener on one never sees the other.
		case 113: {
			PersonalRecordEvent personalRecordEvent = new PersonalRecordEvent(message);
			for (Iterator iter = personalRecordEventListeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			break;
		}
		// Number 114 builds PersonalRecordMesg for personalRecordMesgListeners.
		case 114: {
			PersonalRecordMesg mesg = new PersonalRecordMesg(message);
			for (Iterator iter = personalRecordMesgListeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			break;
		}
		// Numbers 115 to 120 route temperature-calibration types to six named lists, one per
		// number.
		case 115: {
			BridgeTempCalVexMessage bridgeTempCalVexMessage = new BridgeTempCalVexMessage(message);
			for (Iterator iter = bridgeTempCalVexMessageListeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			break;
		}
		// Number 116 builds BridgeTempCalMessage for bridgeTempCalMessageListeners.
		case 116: {
			BridgeTempCalMessage bridgeTempCalMessage = new BridgeTempCalMessage(message);
			for (Iterator iter = bridgeTempCalMessageListeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			break;
		}
		// Number 117 builds AccelTempCalTempDef for accelTempCalTempDefListeners.
		case 117: {
			AccelTempCalTempDef accelTempCalTempDef = new AccelTempCalTempDef(message);
			for (Iterator iter = accelTempCalTempDefListeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			break;
		}
		// Number 118 builds AccelTempCal for accelTempCalListeners; numbers 250 to 252 use three
		// further accel temp-cal lists.
		case 118: {
			AccelTempCal accelTempCal = new AccelTempCal(message);
			for (Iterator iter = accelTempCalListeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			break;
		}
		// Number 119 builds TempCalErrorMessage for tempCalErrorMessageListeners.
		case 119: {
			TempCalErrorMessage tempCalErrorMessage = new TempCalErrorMessage(message);
			for (Iterator iter = tempCalErrorMessageListeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			break;
		}
		// Number 120 builds BridgeTempCalConvergence for bridgeTempCalConvergenceListeners.
		case 120: {
			BridgeTempCalConvergence bridgeTempCalConvergence = new BridgeTempCalConvergence(message);
			for (Iterator iter = bridgeTempCalConvergenceListeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			break;
		}
		// Numbers 121 to 124 have no case; 125 builds DebugTagValue for debugTagValueListeners.
		case 125: {
			DebugTagValue debugTagValue = new DebugTagValue(message);
			for (Iterator iter = debugTagValueListeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			break;
		}
		// Number 126 builds SaveOffsets for saveOffsetsListeners.
		case 126: {
			SaveOffsets saveOffsets = new SaveOffsets(message);
			for (Iterator iter = saveOffsetsListeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			break;
		}
		case 127: {
			ConnectivityMesg messageCase127 = new ConnectivityMesg(message);
			for (Iterator iter = messageCase127Listeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			break;
		}
		case 128: {
			WeatherConditionsMesg messageCase128 = new WeatherConditionsMesg(message);
			for (Iterator iter = messageCase128Listeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			break;
		}
		case 129: {
			WeatherAlertMesg messageCase129 = new WeatherAlertMesg(message);
			for (Iterator iter = messageCase129Listeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			break;
		}
		// Number 130 builds GlucoseTodAlertProfile for glucoseTodAlertProfileListeners, apart from
		// the glucose lists at 62 to 65.
		case 130: {
			GlucoseTodAlertProfile glucoseTodAlertProfile = new GlucoseTodAlertProfile(message);
			for (Iterator iter = glucoseTodAlertProfileListeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			break;
		}
		// Number 131 builds CadenceZoneMessage for cadenceZoneMessageListeners.
		case 131: {
			CadenceZoneMessage cadenceZoneMessage = new CadenceZoneMessage(message);
			for (Iterator iter = cadenceZoneMessageListeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			break;
		}
		case 132: {
			HrMesg messageCase132 = new HrMesg(message);
			for (Iterator iter = messageCase132Listeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			break;
		}
		case 133: {
			CsvDataMesg messageCase133 = new CsvDataMesg(message);
			for (Iterator iter = messageCase133Listeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			break;
		}
		// Number 134 builds CsvInfoMesg for csvInfoMesgListeners, while 133 uses
		// messageCase133Listeners for CsvDataMesg.
		case 134: {
			CsvInfoMesg mesg = new CsvInfoMesg(message);
			for (Iterator iter = csvInfoMesgListeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			break;
		}
		// Number 135 builds BridgeInterCalBinMessage for bridgeInterCalBinMessageListeners.
		case 135: {
			BridgeInterCalBinMessage bridgeInterCalBinMessage = new BridgeInterCalBinMessage(message);
			for (Iterator iter = bridgeInterCalBinMessageListeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			break;
		}
		// Number 136 builds SpindleForceSelfCheck for spindleForceSelfCheckListeners.
		case 136: {
			SpindleForceSelfCheck spindleForceSelfCheck = new SpindleForceSelfCheck(message);
			for (Iterator iter = spindleForceSelfCheckListeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			break;
		}
		case 137: {
			TrainingPlanMesg messageCase137 = new TrainingPlanMesg(message);
			for (Iterator iter = messageCase137Listeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			break;
		}
		// Number 138 builds FileDescriptionMesg for fileDescriptionMesgListeners.
		case 138: {
			FileDescriptionMesg mesg = new FileDescriptionMesg(message);
			for (Iterator iter = fileDescriptionMesgListeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			break;
		}
		// Number 139 builds LevProfileMesg for levProfileMesgListeners.
		case 139: {
			LevProfileMesg mesg = new LevProfileMesg(message);
			for (Iterator iter = levProfileMesgListeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			break;
		}
		// Number 140 builds FirstbeatResults for firstbeatResultsListeners.
		case 140: {
			FirstbeatResults firstbeatResults = new FirstbeatResults(message);
			for (Iterator iter = firstbeatResultsListeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			break;
		}
		// Number 141 builds GpsEphemerisStatsMesg for gpsEphemerisStatsMesgListeners.
		case 141: {
			GpsEphemerisStatsMesg gpsEphemerisStatsMesg = new GpsEphemerisStatsMesg(message);
			for (Iterator iter = gpsEphemerisStatsMesgListeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			break;
		}
		case 142: {
			SegmentLapMesg messageCase142 = new SegmentLapMesg(message);
			for (Iterator iter = messageCase142Listeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			// Number 142 is the last of the six tracker-fed numbers; the switch has no other
			// dispatcher.onEvent call.
			dispatcher.onEvent(messageCase142);
			break;
		}
		// Number 143 builds MultisportMessage for multisportMessageListeners; 144 uses
		// messageCase144Listeners.
		case 143: {
			MultisportMessage multisportMessage = new MultisportMessage(message);
			for (Iterator iter = multisportMessageListeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			break;
		}
		case 144: {
			MultisportLegMesg messageCase144 = new MultisportLegMesg(message);
			for (Iterator iter = messageCase144Listeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			break;
		}
		// Number 145 builds MemoGlob for memoGlobListeners.
		case 145: {
			MemoGlob memoGlob = new MemoGlob(message);
			for (Iterator iter = memoGlobListeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			break;
		}
		// Number 146 builds VectorResearchLog for vectorResearchLogListeners.
		case 146: {
			VectorResearchLog vectorResearchLog = new VectorResearchLog(message);
			for (Iterator iter = vectorResearchLogListeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			break;
		}
		// Number 147 builds SensorProfileDef for messageCase147Listeners.
		case 147: {
			SensorProfileDef messageCase147 = new SensorProfileDef(message);
			for (Iterator iter = messageCase147Listeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			break;
		}
		case 148: {
			SegmentIdMesg messageCase148 = new SegmentIdMesg(message);
			for (Iterator iter = messageCase148Listeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			break;
		}
		case 149: {
			SegmentLeaderboardEntryMesg messageCase149 = new SegmentLeaderboardEntryMesg(message);
			for (Iterator iter = messageCase149Listeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			break;
		}
		case 150: {
			SegmentPointMesg messageCase150 = new SegmentPointMesg(message);
			for (Iterator iter = messageCase150Listeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			break;
		}
		case 151: {
			SegmentFileMesg messageCase151 = new SegmentFileMesg(message);
			for (Iterator iter = messageCase151Listeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			break;
		}
		// Number 152 builds MetronomeSettings for metronomeSettingsListeners.
		case 152: {
			MetronomeSettings mesg = new MetronomeSettings(message);
			for (Iterator iter = metronomeSettingsListeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			break;
		}
		// Number 153 builds VectorCadenceTruth for vectorCadenceTruthListeners.
		case 153: {
			VectorCadenceTruth vectorCadenceTruth = new VectorCadenceTruth(message);
			for (Iterator iter = vectorCadenceTruthListeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			break;
		}
		// Numbers 154 to 157 have no case; 158 builds WorkoutSessionMesg for
		// messageCase158Listeners.
		case 158: {
			WorkoutSessionMesg messageCase158 = new WorkoutSessionMesg(message);
			for (Iterator iter = messageCase158Listeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			break;
		}
		case 159: {
			WatchfaceSettingsMesg messageCase159 = new WatchfaceSettingsMesg(message);
			for (Iterator iter = messageCase159Listeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			break;
		}
		case 160: {
			GpsMetadataMesg messageCase160 = new GpsMetadataMesg(message);
			for (Iterator iter = messageCase160Listeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			break;
		}
		case 161: {
			CameraEventMesg messageCase161 = new CameraEventMesg(message);
			for (Iterator iter = messageCase161Listeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			break;
		}
		case 162: {
			TimestampCorrelationMesg messageCase162 = new TimestampCorrelationMesg(message);
			for (Iterator iter = messageCase162Listeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			break;
		}
		// Number 163 builds VectorRiderPositionTruthMesg for
		// vectorRiderPositionTruthMesgListeners.
		case 163: {
			VectorRiderPositionTruthMesg vectorRiderPositionTruthMesg = new VectorRiderPositionTruthMesg(message);
			for (Iterator iter = vectorRiderPositionTruthMesgListeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			break;
		}
		case 164: {
			GyroscopeDataMesg messageCase164 = new GyroscopeDataMesg(message);
			for (Iterator iter = messageCase164Listeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			break;
		}
		case 165: {
			AccelerometerDataMesg messageCase165 = new AccelerometerDataMesg(message);
			for (Iterator iter = messageCase165Listeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			break;
		}
		// Number 166 builds AntTimeoutLogMessage for antTimeoutLogMessageListeners.
		case 166: {
			AntTimeoutLogMessage antTimeoutLogMessage = new AntTimeoutLogMessage(message);
			for (Iterator iter = antTimeoutLogMessageListeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			break;
		}
		case 167: {
			ThreeDSensorCalibrationMesg messageCase167 = new ThreeDSensorCalibrationMesg(message);
			for (Iterator iter = messageCase167Listeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			break;
		}
		// Number 168 builds MemoryTransferData for memoryTransferDataListeners.
		case 168: {
			MemoryTransferData memoryTransferData = new MemoryTransferData(message);
			for (Iterator iter = memoryTransferDataListeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			break;
		}
		// Number 169 builds VideoFrame for videoFrameListeners.
		case 169: {
			VideoFrame videoFrame = new VideoFrame(message);
			for (Iterator iter = videoFrameListeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			break;
		}
		case 170: {
			ConnectIqDataFieldsMesg messageCase170 = new ConnectIqDataFieldsMesg(message);
			for (Iterator iter = messageCase170Listeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			break;
		}
		// Number 171 builds SwingMetricsMessage for messageCase171Listeners, and 172 routes
		// SwingPathMessage to swingPathMessageListeners; the two lists are independent.
		case 171: {
			SwingMetricsMessage messageCase171 = new SwingMetricsMessage(message);
			for (Iterator iter = messageCase171Listeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			break;
		}
		// Number 172 builds SwingPathMessage for swingPathMessageListeners.
		case 172: {
			SwingPathMessage swingPathMessage = new SwingPathMessage(message);
			for (Iterator iter = swingPathMessageListeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			break;
		}
		case 173: {
			ClubInfoMesg messageCase173 = new ClubInfoMesg(message);
			for (Iterator iter = messageCase173Listeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			break;
		}
		case 174: {
			ObdiiDataMesg messageCase174 = new ObdiiDataMesg(message);
			for (Iterator iter = messageCase174Listeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			break;
		}
		// Number 175 builds RunningDynamicsMessage for runningDynamicsMessageListeners.
		case 175: {
			RunningDynamicsMessage runningDynamicsMessage = new RunningDynamicsMessage(message);
			for (Iterator iter = runningDynamicsMessageListeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			break;
		}
		// Number 176 builds GarminIopData but walks iopDataMesgListeners; number 220 walks
		// iopMessageListeners and 221 walks messageCase221Listeners.
		case 176: {
			GarminIopData iopDataMesg = new GarminIopData(message);
			for (Iterator iter = iopDataMesgListeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			break;
		}
		case 177: {
			NmeaSentenceMesg messageCase177 = new NmeaSentenceMesg(message);
			for (Iterator iter = messageCase177Listeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			break;
		}
		case 178: {
			AviationAttitudeMesg messageCase178 = new AviationAttitudeMesg(message);
			for (Iterator iter = messageCase178Listeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			break;
		}
		case 179: {
			BikelightAutoSettingsMesg messageCase179 = new BikelightAutoSettingsMesg(message);
			for (Iterator iter = messageCase179Listeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			break;
		}
		// Number 180 builds BikelightButtonSettings for bikelightButtonSettingsListeners.
		case 180: {
			BikelightButtonSettings bikelightButtonSettings = new BikelightButtonSettings(message);
			for (Iterator iter = bikelightButtonSettingsListeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			break;
		}
		// Number 181 builds BikelightControllerAutoSettings for
		// bikelightControllerAutoSettingsListeners, separate from the list used by 179.
		case 181: {
			BikelightControllerAutoSettings bikelightControllerAutoSettings = new BikelightControllerAutoSettings(message);
			for (Iterator iter = bikelightControllerAutoSettingsListeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			break;
		}
		// Number 182 builds MenuItemMesg for menuItemMesgListeners.
		case 182: {
			MenuItemMesg menuItemMesg = new MenuItemMesg(message);
			for (Iterator iter = menuItemMesgListeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			break;
		}
		// Number 183 builds MenuGroup but walks menuGroupMesgListeners.
		case 183: {
			MenuGroup menuGroup = new MenuGroup(message);
			for (Iterator iter = menuGroupMesgListeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			break;
		}
		// Number 184 builds Video for videoListeners.
		case 184: {
			Video video = new Video(message);
			for (Iterator iter = videoListeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			break;
		}
		// Number 185 builds VideoTitleMesg for videoTitleMesgListeners.
		case 185: {
			VideoTitleMesg mesg = new VideoTitleMesg(message);
			for (Iterator iter = videoTitleMesgListeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			break;
		}
		case 186: {
			VideoDescriptionMesg messageCase186 = new VideoDescriptionMesg(message);
			for (Iterator iter = messageCase186Listeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			break;
		}
		case 187: {
			VideoClipMesg messageCase187 = new VideoClipMesg(message);
			for (Iterator iter = messageCase187Listeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			break;
		}
		case 188: {
			OhrSettingsMesg messageCase188 = new OhrSettingsMesg(message);
			for (Iterator iter = messageCase188Listeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			break;
		}
		case 189: {
			FileImportMesg messageCase189 = new FileImportMesg(message);
			for (Iterator iter = messageCase189Listeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			break;
		}
		// Number 190 builds RoundInfoMesg for roundInfoMesgListeners; number 286 routes
		// RoundInfo2Mesg to its own list.
		case 190: {
			RoundInfoMesg mesg = new RoundInfoMesg(message);
			for (Iterator iter = roundInfoMesgListeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			break;
		}
		// Number 191 builds RoundResultsMessage for roundResultsMessageListeners.
		case 191: {
			RoundResultsMessage roundResultsMessage = new RoundResultsMessage(message);
			for (Iterator iter = roundResultsMessageListeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			break;
		}
		case 192: {
			PlayerHoleStatsMesg messageCase192 = new PlayerHoleStatsMesg(message);
			for (Iterator iter = messageCase192Listeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			break;
		}
		case 193: {
			CourseHoleInfoMesg messageCase193 = new CourseHoleInfoMesg(message);
			for (Iterator iter = messageCase193Listeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			break;
		}
		case 194: {
			ShotInfoMesg messageCase194 = new ShotInfoMesg(message);
			for (Iterator iter = messageCase194Listeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			break;
		}
		case 195: {
			IncidentRecordMesg messageCase195 = new IncidentRecordMesg(message);
			for (Iterator iter = messageCase195Listeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			break;
		}
		// Number 196 builds GcQueueInfo for messageCase196Listeners.
		case 196: {
			GcQueueInfo messageCase196 = new GcQueueInfo(message);
			for (Iterator iter = messageCase196Listeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			break;
		}
		// Number 197 builds CallbackDelayMessage for callbackDelayMessageListeners.
		case 197: {
			CallbackDelayMessage callbackDelayMessage = new CallbackDelayMessage(message);
			for (Iterator iter = callbackDelayMessageListeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			break;
		}
		case 198: {
			TrueUpMesg messageCase198 = new TrueUpMesg(message);
			for (Iterator iter = messageCase198Listeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			break;
		}
		// Number 199 builds WhrmActivityLevel for whrmActivityLevelListeners.
		case 199: {
			WhrmActivityLevel whrmActivityLevel = new WhrmActivityLevel(message);
			for (Iterator iter = whrmActivityLevelListeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			break;
		}
		case 200: {
			ExdScreenConfigurationMesg messageCase200 = new ExdScreenConfigurationMesg(message);
			for (Iterator iter = messageCase200Listeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			break;
		}
		case 201: {
			ExdDataFieldConfigurationMesg messageCase201 = new ExdDataFieldConfigurationMesg(message);
			for (Iterator iter = messageCase201Listeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			break;
		}
		case 202: {
			ExdDataConceptConfigurationMesg messageCase202 = new ExdDataConceptConfigurationMesg(message);
			for (Iterator iter = messageCase202Listeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			break;
		}
		// Number 203 builds BikeRadarSettingsMessage for bikeRadarSettingsMessageListeners;
		// numbers 212 and 214 have their own radar lists.
		case 203: {
			BikeRadarSettingsMessage bikeRadarSettingsMessage = new BikeRadarSettingsMessage(message);
			for (Iterator iter = bikeRadarSettingsMessageListeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			break;
		}
		// Number 204 builds WhrmEventMessage for whrmEventMessageListeners.
		case 204: {
			WhrmEventMessage whrmEventMessage = new WhrmEventMessage(message);
			for (Iterator iter = whrmEventMessageListeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			break;
		}
		// Number 205 builds WhrmAntDeviceData for whrmAntDeviceDataListeners.
		case 205: {
			WhrmAntDeviceData whrmAntDeviceData = new WhrmAntDeviceData(message);
			for (Iterator iter = whrmAntDeviceDataListeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			break;
		}
		// Number 206 builds MesgDefinition for mesgDefinitionListeners.
		case 206: {
			MesgDefinition mesgDefinition = new MesgDefinition(message);
			for (Iterator iter = mesgDefinitionListeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			break;
		}
		// Number 207 builds DeveloperDataIdMesg for message2Listeners.
		case 207: {
			DeveloperDataIdMesg message2 = new DeveloperDataIdMesg(message);
			for (Iterator iter = message2Listeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			break;
		}
		case 208: {
			MagnetometerDataMesg messageCase208 = new MagnetometerDataMesg(message);
			for (Iterator iter = messageCase208Listeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			break;
		}
		case 209: {
			BarometerDataMesg messageCase209 = new BarometerDataMesg(message);
			for (Iterator iter = messageCase209Listeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			break;
		}
		case 210: {
			OneDSensorCalibrationMesg messageCase210 = new OneDSensorCalibrationMesg(message);
			for (Iterator iter = messageCase210Listeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			break;
		}
		case 211: {
			MonitoringHrDataMesg messageCase211 = new MonitoringHrDataMesg(message);
			for (Iterator iter = messageCase211Listeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			break;
		}
		// Number 212 builds BikeRadarProfile for bikeRadarProfileListeners.
		case 212: {
			BikeRadarProfile bikeRadarProfile = new BikeRadarProfile(message);
			for (Iterator iter = bikeRadarProfileListeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			break;
		}
		// Number 213 builds BikeLightProfile for messageCase213Listeners.
		case 213: {
			BikeLightProfile messageCase213 = new BikeLightProfile(message);
			for (Iterator iter = messageCase213Listeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			break;
		}
		// Number 214 builds BikeRadarDataMesg for bikeRadarDataMesgListeners.
		case 214: {
			BikeRadarDataMesg mesg = new BikeRadarDataMesg(message);
			for (Iterator iter = bikeRadarDataMesgListeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			break;
		}
		// Number 215 builds BatterySaveModeSettings for batterySaveModeSettingsListeners.
		case 215: {
			BatterySaveModeSettings batterySaveModeSettings = new BatterySaveModeSettings(message);
			for (Iterator iter = batterySaveModeSettingsListeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			break;
		}
		case 216: {
			TimeInZoneMesg messageCase216 = new TimeInZoneMesg(message);
			for (Iterator iter = messageCase216Listeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			break;
		}
		case 217: {
			SettingsChangeMesg messageCase217 = new SettingsChangeMesg(message);
			for (Iterator iter = messageCase217Listeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			break;
		}
		// Number 218 builds VideoSettings for videoSettingsListeners.
		case 218: {
			VideoSettings videoSettings = new VideoSettings(message);
			for (Iterator iter = videoSettingsListeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			break;
		}
		// Number 219 builds CameraStatus for cameraStatusListeners.
		case 219: {
			CameraStatus cameraStatus = new CameraStatus(message);
			for (Iterator iter = cameraStatusListeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			break;
		}
		// Number 220 builds IopMessage for iopMessageListeners.
		case 220: {
			IopMessage iopMessage = new IopMessage(message);
			for (Iterator iter = iopMessageListeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			break;
		}
		case 221: {
			IopExtMesg messageCase221 = new IopExtMesg(message);
			for (Iterator iter = messageCase221Listeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			break;
		}
		case 222: {
			AlarmSettingsMesg messageCase222 = new AlarmSettingsMesg(message);
			for (Iterator iter = messageCase222Listeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			break;
		}
		// Number 223 builds DogBarkMesg for dogBarkMesgListeners; 283 routes DogBarkQualityMessage
		// to another list.
		case 223: {
			DogBarkMesg mesg = new DogBarkMesg(message);
			for (Iterator iter = dogBarkMesgListeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			break;
		}
		// Number 224 builds DogCorrectionMessage for dogCorrectionMessageListeners.
		case 224: {
			DogCorrectionMessage dogCorrectionMessage = new DogCorrectionMessage(message);
			for (Iterator iter = dogCorrectionMessageListeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			break;
		}
		case 225: {
			SetMesg messageCase225 = new SetMesg(message);
			for (Iterator iter = messageCase225Listeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			break;
		}
		// Number 226 has no case; 227 builds StressLevelMesg for messageCase227Listeners.
		case 227: {
			StressLevelMesg messageCase227 = new StressLevelMesg(message);
			for (Iterator iter = messageCase227Listeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			break;
		}
		case 228: {
			ManualStressLevelMesg messageCase228 = new ManualStressLevelMesg(message);
			for (Iterator iter = messageCase228Listeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			break;
		}
		case 229: {
			MaxMetDataMesg messageCase229 = new MaxMetDataMesg(message);
			for (Iterator iter = messageCase229Listeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			break;
		}
		// Number 230 builds VectorSettingsProfile for messageCase230Listeners.
		case 230: {
			VectorSettingsProfile messageCase230 = new VectorSettingsProfile(message);
			for (Iterator iter = messageCase230Listeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			break;
		}
		// Number 231 builds NavAlertSettings for navAlertSettingsListeners.
		case 231: {
			NavAlertSettings navAlertSettings = new NavAlertSettings(message);
			for (Iterator iter = navAlertSettingsListeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			break;
		}
		// Number 232 builds TrainingHistoryResults for trainingHistoryResultsListeners.
		case 232: {
			TrainingHistoryResults trainingHistoryResults = new TrainingHistoryResults(message);
			for (Iterator iter = trainingHistoryResultsListeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			break;
		}
		// Number 233 builds WhrDiagMessage for whrDiagMessageListeners.
		case 233: {
			WhrDiagMessage whrDiagMessage = new WhrDiagMessage(message);
			for (Iterator iter = whrDiagMessageListeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			break;
		}
		// Number 234 builds RosterHeader for rosterHeaderListeners.
		case 234: {
			RosterHeader mesg = new RosterHeader(message);
			for (Iterator iter = rosterHeaderListeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			break;
		}
		// Number 235 builds BatterProfile for batterProfileListeners, and 236 builds
		// BatProfileMesg for messageCase236Listeners; the similar names belong to different
		// numbers and lists.
		case 235: {
			BatterProfile mesg = new BatterProfile(message);
			for (Iterator iter = batterProfileListeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			break;
		}
		case 236: {
			BatProfileMesg messageCase236 = new BatProfileMesg(message);
			for (Iterator iter = messageCase236Listeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			break;
		}
		// Number 237 builds BatSwingMetricsMesg for batSwingMetricsMesgListeners.
		case 237: {
			BatSwingMetricsMesg mesg = new BatSwingMetricsMesg(message);
			for (Iterator iter = batSwingMetricsMesgListeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			break;
		}
		case 238: {
			BatSwingPathMesg messageCase238 = new BatSwingPathMesg(message);
			for (Iterator iter = messageCase238Listeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			break;
		}
		// Number 239 builds MapProfileExtendedMesg for mapProfileExtendedMesgListeners, not the
		// list used by 70.
		case 239: {
			MapProfileExtendedMesg mesg = new MapProfileExtendedMesg(message);
			for (Iterator iter = mapProfileExtendedMesgListeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			break;
		}
		// Number 240 builds AvtnSettingsMesg for avtnSettingsMesgListeners.
		case 240: {
			AvtnSettingsMesg mesg = new AvtnSettingsMesg(message);
			for (Iterator iter = avtnSettingsMesgListeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			break;
		}
		// Number 241 builds MetricsInfoMessage for metricsInfoMessageListeners.
		case 241: {
			MetricsInfoMessage metricsInfoMessage = new MetricsInfoMessage(message);
			for (Iterator iter = metricsInfoMessageListeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			break;
		}
		// Number 242 builds MusicPlayerSettings for musicPlayerSettingsListeners.
		case 242: {
			MusicPlayerSettings musicPlayerSettings = new MusicPlayerSettings(message);
			for (Iterator iter = musicPlayerSettingsListeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			break;
		}
		case 243: {
			NewSongEventMesg messageCase243 = new NewSongEventMesg(message);
			for (Iterator iter = messageCase243Listeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			break;
		}
		// Number 244 builds MusicPlayerEventMessage for musicPlayerEventMessageListeners.
		case 244: {
			MusicPlayerEventMessage musicPlayerEventMessage = new MusicPlayerEventMessage(message);
			for (Iterator iter = musicPlayerEventMessageListeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			break;
		}
		// Number 245 builds BleDataMesg and 246 builds BleDataExt, each walking its own list.
		case 245: {
			BleDataMesg mesg = new BleDataMesg(message);
			for (Iterator iter = bleDataMesgListeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			break;
		}
		// Number 246 builds BleDataExt for bleDataExtListeners.
		case 246: {
			BleDataExt bleDataExt = new BleDataExt(message);
			for (Iterator iter = bleDataExtListeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			break;
		}
		// Numbers 247 to 249 route the strain temp-cal types to three named lists.
		case 247: {
			StrainTempCalStartMessage strainTempCalStartMessage = new StrainTempCalStartMessage(message);
			for (Iterator iter = strainTempCalStartMessageListeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			break;
		}
		// Number 248 builds StrainTempCalOffsetMessage for strainTempCalOffsetMessageListeners.
		case 248: {
			StrainTempCalOffsetMessage strainTempCalOffsetMessage = new StrainTempCalOffsetMessage(message);
			for (Iterator iter = strainTempCalOffsetMessageListeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			break;
		}
		// Number 249 builds StrainTempCalConvergenceMesg for
		// strainTempCalConvergenceMesgListeners.
		case 249: {
			StrainTempCalConvergenceMesg strainTempCalConvergenceMesg = new StrainTempCalConvergenceMesg(message);
			for (Iterator iter = strainTempCalConvergenceMesgListeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			break;
		}
		// Number 250 builds AccelTempCalStart for accelTempCalStartListeners.
		case 250: {
			AccelTempCalStart accelTempCalStart = new AccelTempCalStart(message);
			for (Iterator iter = accelTempCalStartListeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			break;
		}
		// Number 251 builds AccelTempCalOffset for accelTempCalOffsetListeners.
		case 251: {
			AccelTempCalOffset accelTempCalOffset = new AccelTempCalOffset(message);
			for (Iterator iter = accelTempCalOffsetListeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			break;
		}
		// Number 252 builds AccelTempCalConvergenceMessage for
		// accelTempCalConvergenceMessageListeners.
		case 252: {
			AccelTempCalConvergenceMessage accelTempCalConvergenceMessage = new AccelTempCalConvergenceMessage(message);
			for (Iterator iter = accelTempCalConvergenceMessageListeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			break;
		}
		// Number 253 builds DogContainmentMessage for dogContainmentMessageListeners.
		case 253: {
			DogContainmentMessage dogContainmentMessage = new DogContainmentMessage(message);
			for (Iterator iter = dogContainmentMessageListeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			break;
		}
		case 254: {
			PagesMapMesg messageCase254 = new PagesMapMesg(message);
			for (Iterator iter = messageCase254Listeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			break;
		}
		// Number 255 builds Vector3InterCal for vector3InterCalListeners; 256 and 257 have their
		// own lists.
		case 255: {
			Vector3InterCal vector3InterCal = new Vector3InterCal(message);
			for (Iterator iter = vector3InterCalListeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			break;
		}
		// Number 256 builds Vector3InterCalSample for vector3InterCalSampleListeners.
		case 256: {
			Vector3InterCalSample vector3InterCalSample = new Vector3InterCalSample(message);
			for (Iterator iter = vector3InterCalSampleListeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			break;
		}
		case 257: {
			Vector3CalMesg messageCase257 = new Vector3CalMesg(message);
			for (Iterator iter = messageCase257Listeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			break;
		}
		case 258: {
			DiveSettingsMesg messageCase258 = new DiveSettingsMesg(message);
			for (Iterator iter = messageCase258Listeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			break;
		}
		case 259: {
			DiveGasMesg messageCase259 = new DiveGasMesg(message);
			for (Iterator iter = messageCase259Listeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			break;
		}
		// Number 260 has no case; 261 builds NavEventDef for navEventDefListeners.
		case 261: {
			NavEventDef navEventDef = new NavEventDef(message);
			for (Iterator iter = navEventDefListeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			break;
		}
		case 262: {
			DiveAlarmMesg messageCase262 = new DiveAlarmMesg(message);
			for (Iterator iter = messageCase262Listeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			break;
		}
		// Number 263 builds DeviceFieldMapProfile for deviceFieldMapProfileListeners.
		case 263: {
			DeviceFieldMapProfile deviceFieldMapProfile = new DeviceFieldMapProfile(message);
			for (Iterator iter = deviceFieldMapProfileListeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			break;
		}
		case 264: {
			ExerciseTitleMesg messageCase264 = new ExerciseTitleMesg(message);
			for (Iterator iter = messageCase264Listeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			break;
		}
		// Number 265 builds AutomotiveDataMesg for automotiveDataMesgListeners.
		case 265: {
			AutomotiveDataMesg mesg = new AutomotiveDataMesg(message);
			for (Iterator iter = automotiveDataMesgListeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			break;
		}
		// Number 266 builds AudioPromptSettingsEventMesg for
		// audioPromptSettingsEventMesgListeners.
		case 266: {
			AudioPromptSettingsEventMesg mesg = new AudioPromptSettingsEventMesg(message);
			for (Iterator iter = audioPromptSettingsEventMesgListeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			break;
		}
		// Number 267 builds ScheduleResultMessage for scheduleResultMessageListeners, while 28
		// uses messageCase28Listeners for ScheduleMesg.
		case 267: {
			ScheduleResultMessage scheduleResultMessage = new ScheduleResultMessage(message);
			for (Iterator iter = scheduleResultMessageListeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			break;
		}
		case 268: {
			DiveSummaryMesg messageCase268 = new DiveSummaryMesg(message);
			for (Iterator iter = messageCase268Listeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			break;
		}
		case 269: {
			Spo2DataMesg messageCase269 = new Spo2DataMesg(message);
			for (Iterator iter = messageCase269Listeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			break;
		}
		// Number 270 builds ChallengeMessage and 271 builds ChallengeParticipant, each with its
		// own list.
		case 270: {
			ChallengeMessage challengeMessage = new ChallengeMessage(message);
			for (Iterator iter = challengeMessageListeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			break;
		}
		// Number 271 builds ChallengeParticipant for challengeParticipantListeners.
		case 271: {
			ChallengeParticipant challengeParticipant = new ChallengeParticipant(message);
			for (Iterator iter = challengeParticipantListeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			break;
		}
		// Number 272 builds CameraExposure for cameraExposureListeners.
		case 272: {
			CameraExposure mesg = new CameraExposure(message);
			for (Iterator iter = cameraExposureListeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			break;
		}
		// Number 273 builds NeuralNetworkInfo for neuralNetworkInfoListeners.
		case 273: {
			NeuralNetworkInfo mesg = new NeuralNetworkInfo(message);
			for (Iterator iter = neuralNetworkInfoListeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			break;
		}
		// Number 274 builds NeuralNetworkData for neuralNetworkDataListeners.
		case 274: {
			NeuralNetworkData neuralNetworkData = new NeuralNetworkData(message);
			for (Iterator iter = neuralNetworkDataListeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			break;
		}
		// Number 275 builds SleepLevelMesg for sleepLevelMesgListeners; 346 routes
		// SleepAssessmentMesg elsewhere.
		case 275: {
			SleepLevelMesg mesg = new SleepLevelMesg(message);
			for (Iterator iter = sleepLevelMesgListeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			break;
		}
		// Number 276 builds EndOfFileMessage; it is routed like any other number and does not stop
		// parse, which stops only when reader.hasMore returns false.
		case 276: {
			EndOfFileMessage endOfFileMessage = new EndOfFileMessage(message);
			for (Iterator iter = endOfFileMessageListeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			break;
		}
		// Number 277 builds VectorAirSettings for vectorAirSettingsListeners.
		case 277: {
			VectorAirSettings vectorAirSettings = new VectorAirSettings(message);
			for (Iterator iter = vectorAirSettingsListeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			break;
		}
		// Number 278 builds SoftwareImageMesg for softwareImageMesgListeners, separate from the
		// list used by 35.
		case 278: {
			SoftwareImageMesg mesg = new SoftwareImageMesg(message);
			for (Iterator iter = softwareImageMesgListeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			break;
		}
		// Number 279 builds MonitoringEnvironment for monitoringEnvironmentListeners.
		case 279: {
			MonitoringEnvironment monitoringEnvironment = new MonitoringEnvironment(message);
			for (Iterator iter = monitoringEnvironmentListeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			break;
		}
		// Number 280 builds PowerCurveMesg for powerCurveMesgListeners.
		case 280: {
			PowerCurveMesg powerCurveMesg = new PowerCurveMesg(message);
			for (Iterator iter = powerCurveMesgListeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			break;
		}
		// Number 281 builds HeatAltitudeAcclimatization for heatAltitudeAcclimatizationListeners.
		case 281: {
			HeatAltitudeAcclimatization heatAltitudeAcclimatization = new HeatAltitudeAcclimatization(message);
			for (Iterator iter = heatAltitudeAcclimatizationListeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			break;
		}
		// Number 282 builds LivingAltitudeMesg for livingAltitudeMesgListeners.
		case 282: {
			LivingAltitudeMesg livingAltitudeMesg = new LivingAltitudeMesg(message);
			for (Iterator iter = livingAltitudeMesgListeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			break;
		}
		// Number 283 builds DogBarkQualityMessage for dogBarkQualityMessageListeners.
		case 283: {
			DogBarkQualityMessage dogBarkQualityMessage = new DogBarkQualityMessage(message);
			for (Iterator iter = dogBarkQualityMessageListeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			break;
		}
		case 284: {
			RecoveryTimeMesg messageCase284 = new RecoveryTimeMesg(message);
			for (Iterator iter = messageCase284Listeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			break;
		}
		case 285: {
			JumpMesg messageCase285 = new JumpMesg(message);
			for (Iterator iter = messageCase285Listeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			break;
		}
		// Number 286 builds RoundInfo2Mesg for roundInfo2MesgListeners.
		case 286: {
			RoundInfo2Mesg mesg = new RoundInfo2Mesg(message);
			for (Iterator iter = roundInfo2MesgListeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			break;
		}
		case 287: {
			AntMeasurementOutputMesg messageCase287 = new AntMeasurementOutputMesg(message);
			for (Iterator iter = messageCase287Listeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			break;
		}
		case 288: {
			FirstbeatMetadataMesg messageCase288 = new FirstbeatMetadataMesg(message);
			for (Iterator iter = messageCase288Listeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			break;
		}
		case 289: {
			AadAccelFeaturesMesg messageCase289 = new AadAccelFeaturesMesg(message);
			for (Iterator iter = messageCase289Listeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			break;
		}
		// Number 290 builds BeatIntervals for beatIntervalsListeners.
		case 290: {
			BeatIntervals beatIntervals = new BeatIntervals(message);
			for (Iterator iter = beatIntervalsListeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			break;
		}
		case 291: {
			SystemUserBehaviorMesg messageCase291 = new SystemUserBehaviorMesg(message);
			for (Iterator iter = messageCase291Listeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			break;
		}
		case 292: {
			MusicUserBehavior messageCase292 = new MusicUserBehavior(message);
			for (Iterator iter = messageCase292Listeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			break;
		}
		// Number 293 builds PaymentUserBehaviorMesg for paymentUserBehaviorMesgListeners; the
		// other user-behavior numbers (291, 292, 316, 320, 340) use their own lists.
		case 293: {
			PaymentUserBehaviorMesg mesg = new PaymentUserBehaviorMesg(message);
			for (Iterator iter = paymentUserBehaviorMesgListeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			break;
		}
		// Number 294 builds TrainingBalanceResultsDef for trainingBalanceResultsDefListeners.
		case 294: {
			TrainingBalanceResultsDef trainingBalanceResultsDef = new TrainingBalanceResultsDef(message);
			for (Iterator iter = trainingBalanceResultsDefListeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			break;
		}
		case 295: {
			SetSummaryMesg messageCase295 = new SetSummaryMesg(message);
			for (Iterator iter = messageCase295Listeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			break;
		}
		// Number 296 builds SportSettings for sportSettingsListeners, while 12 uses
		// messageCase12Listeners for SportMesg.
		case 296: {
			SportSettings sportSettings = new SportSettings(message);
			for (Iterator iter = sportSettingsListeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			break;
		}
		case 297: {
			RespirationRateMesg messageCase297 = new RespirationRateMesg(message);
			for (Iterator iter = messageCase297Listeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			break;
		}
		// Number 298 builds RespirationRateWakeAverage for respirationRateWakeAverageListeners.
		case 298: {
			RespirationRateWakeAverage respirationRateWakeAverage = new RespirationRateWakeAverage(message);
			for (Iterator iter = respirationRateWakeAverageListeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			break;
		}
		// Number 299 builds GunProfile for gunProfileListeners.
		case 299: {
			GunProfile gunProfile = new GunProfile(message);
			for (Iterator iter = gunProfileListeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			break;
		}
		// Number 300 builds ShotData for shotDataListeners.
		case 300: {
			ShotData shotData = new ShotData(message);
			for (Iterator iter = shotDataListeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			break;
		}
		case 301: {
			ShotgunRoundDataMesg messageCase301 = new ShotgunRoundDataMesg(message);
			for (Iterator iter = messageCase301Listeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			break;
		}
		case 302: {
			HsaAccelerometerDataMesg messageCase302 = new HsaAccelerometerDataMesg(message);
			for (Iterator iter = messageCase302Listeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			break;
		}
		// Number 303 builds HsaPpgDataDef for hsaPpgDataDefListeners, while its neighbours 302 and
		// 304 to 308 use messageCase lists.
		case 303: {
			HsaPpgDataDef hsaPpgDataDef = new HsaPpgDataDef(message);
			for (Iterator iter = hsaPpgDataDefListeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			break;
		}
		case 304: {
			HsaStepDataMesg messageCase304 = new HsaStepDataMesg(message);
			for (Iterator iter = messageCase304Listeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			break;
		}
		case 305: {
			HsaSpo2DataMesg messageCase305 = new HsaSpo2DataMesg(message);
			for (Iterator iter = messageCase305Listeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			break;
		}
		case 306: {
			HsaStressDataMesg messageCase306 = new HsaStressDataMesg(message);
			for (Iterator iter = messageCase306Listeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			break;
		}
		case 307: {
			HsaRespirationDataMesg messageCase307 = new HsaRespirationDataMesg(message);
			for (Iterator iter = messageCase307Listeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			break;
		}
		case 308: {
			HsaHeartRateDataMesg messageCase308 = new HsaHeartRateDataMesg(message);
			for (Iterator iter = messageCase308Listeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			break;
		}
		case 309: {
			MtbSettingsMesg messageCase309 = new MtbSettingsMesg(message);
			for (Iterator iter = messageCase309Listeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			break;
		}
		// Number 310 builds PaceBandMessage for paceBandMessageListeners.
		case 310: {
			PaceBandMessage paceBandMessage = new PaceBandMessage(message);
			for (Iterator iter = paceBandMessageListeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			break;
		}
		// Number 311 builds PaceBandSplitMessage for paceBandSplitMessageListeners.
		case 311: {
			PaceBandSplitMessage paceBandSplitMessage = new PaceBandSplitMessage(message);
			for (Iterator iter = paceBandSplitMessageListeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			break;
		}
		// Number 312 builds SplitProfile for splitProfileListeners.
		case 312: {
			SplitProfile splitProfile = new SplitProfile(message);
			for (Iterator iter = splitProfileListeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			break;
		}
		// Number 313 builds SplitSummaryMessage for splitSummaryMessageListeners.
		case 313: {
			SplitSummaryMessage splitSummaryMessage = new SplitSummaryMessage(message);
			for (Iterator iter = splitSummaryMessageListeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			break;
		}
		case 314: {
			HsaBodyBatteryDataMesg messageCase314 = new HsaBodyBatteryDataMesg(message);
			for (Iterator iter = messageCase314Listeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			break;
		}
		// Number 315 builds HsaEvent for messageCase315Listeners.
		case 315: {
			HsaEvent messageCase315 = new HsaEvent(message);
			for (Iterator iter = messageCase315Listeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			break;
		}
		// Number 316 builds GpsUserBehaviorMessage for gpsUserBehaviorMessageListeners.
		case 316: {
			GpsUserBehaviorMessage gpsUserBehaviorMessage = new GpsUserBehaviorMessage(message);
			for (Iterator iter = gpsUserBehaviorMessageListeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			break;
		}
		case 317: {
			ClimbProMesg messageCase317 = new ClimbProMesg(message);
			for (Iterator iter = messageCase317Listeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			break;
		}
		case 318: {
			SolarInstantaneousDataMesg messageCase318 = new SolarInstantaneousDataMesg(message);
			for (Iterator iter = messageCase318Listeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			break;
		}
		// Number 319 builds TankUpdateMessage for tankUpdateMessageListeners; 323 uses
		// messageCase323Listeners for TankSummaryMesg.
		case 319: {
			TankUpdateMessage tankUpdateMessage = new TankUpdateMessage(message);
			for (Iterator iter = tankUpdateMessageListeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			break;
		}
		// Number 320 builds MctUserBehavior for mctUserBehaviorListeners.
		case 320: {
			MctUserBehavior mctUserBehavior = new MctUserBehavior(message);
			for (Iterator iter = mctUserBehaviorListeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			break;
		}
		// Number 321 builds PowerModeProfile for powerModeProfileListeners.
		case 321: {
			PowerModeProfile powerModeProfile = new PowerModeProfile(message);
			for (Iterator iter = powerModeProfileListeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			break;
		}
		case 322: {
			ClubTotalStatsMesg messageCase322 = new ClubTotalStatsMesg(message);
			for (Iterator iter = messageCase322Listeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			break;
		}
		case 323: {
			TankSummaryMesg messageCase323 = new TankSummaryMesg(message);
			for (Iterator iter = messageCase323Listeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			break;
		}
		// Number 324 builds AntGenericDebug for antGenericDebugListeners.
		case 324: {
			AntGenericDebug antGenericDebug = new AntGenericDebug(message);
			for (Iterator iter = antGenericDebugListeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			break;
		}
		// Number 325 builds GnssSatDataFit for gnssSatDataFitListeners.
		case 325: {
			GnssSatDataFit gnssSatDataFit = new GnssSatDataFit(message);
			for (Iterator iter = gnssSatDataFitListeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			break;
		}
		// Number 326 builds GnssNotification for gnssNotificationListeners.
		case 326: {
			GnssNotification gnssNotification = new GnssNotification(message);
			for (Iterator iter = gnssNotificationListeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			break;
		}
		case 327: {
			GnssConfigMesg messageCase327 = new GnssConfigMesg(message);
			for (Iterator iter = messageCase327Listeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			break;
		}
		// Number 328 has no case; 329 builds GnssInjctPosnMesg for messageCase329Listeners.
		case 329: {
			GnssInjctPosnMesg messageCase329 = new GnssInjctPosnMesg(message);
			for (Iterator iter = messageCase329Listeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			break;
		}
		case 330: {
			NextWorkoutInputMesg messageCase330 = new NextWorkoutInputMesg(message);
			for (Iterator iter = messageCase330Listeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			break;
		}
		case 331: {
			PersonalRepRecordMesg messageCase331 = new PersonalRepRecordMesg(message);
			for (Iterator iter = messageCase331Listeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			break;
		}
		// Number 332 builds PrrEvent for prrEventListeners; 331 uses messageCase331Listeners.
		case 332: {
			PrrEvent prrEvent = new PrrEvent(message);
			for (Iterator iter = prrEventListeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			break;
		}
		// Number 333 builds MuscleMapMetaMessage for muscleMapMetaMessageListeners.
		case 333: {
			MuscleMapMetaMessage muscleMapMetaMessage = new MuscleMapMetaMessage(message);
			for (Iterator iter = muscleMapMetaMessageListeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			break;
		}
		// Number 334 builds ExerciseMuscleGroupMap for exerciseMuscleGroupMapListeners.
		case 334: {
			ExerciseMuscleGroupMap exerciseMuscleGroupMap = new ExerciseMuscleGroupMap(message);
			for (Iterator iter = exerciseMuscleGroupMapListeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			break;
		}
		case 335: {
			RunningTrackMessage messageCase335 = new RunningTrackMessage(message);
			for (Iterator iter = messageCase335Listeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			break;
		}
		case 336: {
			EcgSessionMesg messageCase336 = new EcgSessionMesg(message);
			for (Iterator iter = messageCase336Listeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			break;
		}
		case 337: {
			EcgRawSampleMesg messageCase337 = new EcgRawSampleMesg(message);
			for (Iterator iter = messageCase337Listeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			break;
		}
		case 338: {
			EcgFilteredSampleMessage messageCase338 = new EcgFilteredSampleMessage(message);
			for (Iterator iter = messageCase338Listeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			break;
		}
		// Number 339 builds RacePredictionsRun for racePredictionsRunListeners.
		case 339: {
			RacePredictionsRun racePredictionsRun = new RacePredictionsRun(message);
			for (Iterator iter = racePredictionsRunListeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			break;
		}
		// Number 340 builds MapUserBehavior for mapUserBehaviorListeners.
		case 340: {
			MapUserBehavior mapUserBehavior = new MapUserBehavior(message);
			for (Iterator iter = mapUserBehaviorListeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			break;
		}
		// Number 341 builds DailySuggestedWorkoutSettingsMesg for
		// dailySuggestedWorkoutSettingsMesgListeners.
		case 341: {
			DailySuggestedWorkoutSettingsMesg dailySuggestedWorkoutSettingsMesg = new DailySuggestedWorkoutSettingsMesg(message);
			for (Iterator iter = dailySuggestedWorkoutSettingsMesgListeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			break;
		}
		// Number 342 builds SchoolModeSettingsMessage for schoolModeSettingsMessageListeners.
		case 342: {
			SchoolModeSettingsMessage schoolModeSettingsMessage = new SchoolModeSettingsMessage(message);
			for (Iterator iter = schoolModeSettingsMessageListeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			break;
		}
		// Number 343 has no case; 344 builds ExerciseBenchmarkInfo for
		// exerciseBenchmarkInfoListeners.
		case 344: {
			ExerciseBenchmarkInfo mesg = new ExerciseBenchmarkInfo(message);
			for (Iterator iter = exerciseBenchmarkInfoListeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			break;
		}
		// Number 345 builds SoftwareAsMedicalDeviceInfoMesg for
		// softwareAsMedicalDeviceInfoMesgListeners.
		case 345: {
			SoftwareAsMedicalDeviceInfoMesg softwareAsMedicalDeviceInfoMesg = new SoftwareAsMedicalDeviceInfoMesg(message);
			for (Iterator iter = softwareAsMedicalDeviceInfoMesgListeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			break;
		}
		case 346: {
			SleepAssessmentMesg messageCase346 = new SleepAssessmentMesg(message);
			for (Iterator iter = messageCase346Listeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			break;
		}
		// Number 347 builds FlashlightSettings for flashlightSettingsListeners.
		case 347: {
			FlashlightSettings flashlightSettings = new FlashlightSettings(message);
			for (Iterator iter = flashlightSettingsListeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			break;
		}
		// Number 348 builds DogTrainingMessage for dogTrainingMessageListeners.
		case 348: {
			DogTrainingMessage dogTrainingMessage = new DogTrainingMessage(message);
			for (Iterator iter = dogTrainingMessageListeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			break;
		}
		// Number 349 builds EbikeRangeEstimate and 350 builds EbikeRangeModelInfoMessage, each
		// with its own list.
		case 349: {
			EbikeRangeEstimate ebikeRangeEstimate = new EbikeRangeEstimate(message);
			for (Iterator iter = ebikeRangeEstimateListeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			break;
		}
		// Number 350 builds EbikeRangeModelInfoMessage for ebikeRangeModelInfoMessageListeners.
		case 350: {
			EbikeRangeModelInfoMessage ebikeRangeModelInfoMessage = new EbikeRangeModelInfoMessage(message);
			for (Iterator iter = ebikeRangeModelInfoMessageListeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			break;
		}
		// Number 351 builds RallyMlrStrainCalMesg for rallyMlrStrainCalMesgListeners.
		case 351: {
			RallyMlrStrainCalMesg mesg = new RallyMlrStrainCalMesg(message);
			for (Iterator iter = rallyMlrStrainCalMesgListeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			break;
		}
		// Numbers 352 and 353 route PowerGuidanceMesg and PowerGuidanceSplit to separate lists.
		case 352: {
			PowerGuidanceMesg mesg = new PowerGuidanceMesg(message);
			for (Iterator iter = powerGuidanceMesgListeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			break;
		}
		// Number 353 is the highest routed number; any larger number falls to default.
		case 353: {
			PowerGuidanceSplit mesg = new PowerGuidanceSplit(message);
			for (Iterator iter = powerGuidanceSplitListeners.iterator(); iter.hasNext(); ) {
				app.r8.ReferentCheck.check(iter.next());
				throw null;
			}
			break;
		}
		// Covers the gaps (25, 54, 56, 84, 87, 94, 96 to 98, 121 to 124, 154 to 157, 226, 260,
		// 328, 343) and any number above 353. Such frames have already reached frameListeners but
		// build no wrapper and reach no tracker or sink.
		default:
			break;
		}
	}

	/**
	 * Unlike onMessage there is no switch: the MessageData goes unchanged to eventListeners, and
	 * nothing here touches the tracker or sink.
	 */
	@Override
	public void visit(MessageData event) {
		// Walked in list order; a listener that throws stops the rest and the exception leaves
		// visit.
		for (Iterator iter = eventListeners.iterator(); iter.hasNext();) {
			((MessageVisitor) iter.next()).visit(event);
		}
	}

	/**
	 * Appends without checking, so duplicates and null are accepted. Example: adding handler H
	 * twice makes case 1 call H.handle twice with the same Capabilities; adding null makes case 1
	 * throw a NullPointerException at handle once it reaches that slot. ArrayList is not
	 * synchronized, so calls made while parse runs on another thread need outside locking.
	 */
	public void addHandler(CapabilitiesMesgHandler handler) {
		handlers.add(handler);
	}
	
	/**
	 * Reads until the reader reports no more input, dispatching synchronously through this object;
	 * the call returns only after the last unit has been handled. Runtime exceptions from
	 * listeners or the reader pass straight through and are not wrapped.
	 */
	public void parse(InputStream in) {
		try {
			// The check comes before each read, so an input for which hasMore is false at once
			// dispatches nothing and returns normally.
			while (reader.hasMore(in)) {
				// Passing this makes this dispatcher the receiver of whatever the reader produces
				// for this unit.
				reader.read(in, this);
				// Reset runs after each read that returns normally and before the next hasMore
				// check; if read throws, reset is skipped and the loop ends.
				reader.reset();
			}
		} catch (IOException e) {
			// Only IOException is caught; it is wrapped in the unchecked FitRuntimeException so
			// callers of parse need no checked-exception handling, and the caught exception is
			// passed in as its argument.
			throw new FitRuntimeException(e);
		}
	}	
}
