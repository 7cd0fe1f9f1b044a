/*
 * Keeps a fixed table of message prototypes and offers three ways to turn either a global message
 * number or an already decoded message into a typed message or a field definition. The static
 * initializer fills a 333-slot array once, when the class is first initialized. valueOf and
 * copyById then scan that array in slot order, comparing each prototype's globalMessageNumber with
 * the requested number, and fall back to an "unknown" result when nothing matches. copyByKind does
 * not read the array at all: a switch on the message's own global number picks a subclass
 * constructor. Because of this, the array and the switch are two separate tables that have to be
 * kept in step by hand whenever a message type is added.
 */
package fit.profile;

/**
 * Declared abstract and holding only static members, so it cannot be instantiated directly. Its
 * only state is the prototypes array, which is assigned solely inside the static initializer and
 * is only read by the lookup methods below.
 */
public abstract class TypeRegistry {
    /**
     * The length has to equal the number of slots the static initializer assigns. Slots 0 to 332
     * are each set exactly once, so the lookup loops never meet an unassigned entry. Adding a
     * prototype means raising this size. Writing slot 333 into a 333-long array throws
     * ArrayIndexOutOfBoundsException while the class initializes, which surfaces as
     * ExceptionInInitializerError. A slot's position carries no meaning for lookups, which match
     * on globalMessageNumber instead.
     */
    private static final Message3 prototypes[] = new Message3[333];

    static {
        // Runs once, on first use of TypeRegistry. Reading each static field also initializes the
        // class that owns it, so the first lookup initializes every referenced message class.
        // Slots are filled in ascending order with no gaps. The slot chosen for a prototype
        // matters only as scan order: an earlier slot wins if two prototypes share a
        // globalMessageNumber, and an earlier slot is reached in fewer comparisons.
        prototypes[0] = FileIdMesg.definition;
        // Slot number and global message number are separate keys. FileCreatorMesg sits in slot 1
        // here, while copyByKind builds FileCreatorMesg for global number 49 and builds
        // Capabilities for 1. Code that indexed prototypes directly by a message number would get
        // an unrelated prototype, which is why both scans compare globalMessageNumber instead of
        // using the index.
        prototypes[1] = FileCreatorMesg.definition;
        // If initializing any referenced class throws, the assignments after it never run and
        // TypeRegistry itself fails with ExceptionInInitializerError. Later uses of the class then
        // fail with NoClassDefFoundError, so one failing message class disables valueOf, copyById
        // and copyByKind together.
        prototypes[2] = FileImportMesg.definition;
        prototypes[3] = TimestampCorrelationMesg.definition;
        // The static field read differs from class to class: definition, mesg, profile, MESG and
        // others. Only its type matters: each must be assignable to Message3 for the array store
        // to compile, and the registry reads nothing else from it here.
        prototypes[4] = SoftwareMesg.mesg;
        // SlaveDeviceMesg occupies slot 5, while copyByKind builds it for 106. When moving or
        // adding an entry, search both tables by class name rather than by number, since the
        // numbers used in the two places are unrelated.
        prototypes[5] = SlaveDeviceMesg.definition;
        prototypes[6] = Capabilities.definition;
        prototypes[7] = FileCapabilitiesMesg.definition;
        prototypes[8] = MesgCapabilitiesMesg.definition;
        prototypes[9] = FieldCapabilitiesMesg.definition;
        prototypes[10] = FileDescriptionMesg.mesg;
        prototypes[11] = MenuItemMesg.mesg;
        // Registration in this array only makes a type reachable through valueOf and copyById.
        // Whether copyByKind returns the matching subclass depends solely on the switch having a
        // label for that message's number.
        prototypes[12] = MenuGroup.menuGroupMesg;
        prototypes[13] = DeviceSettingsMessage.deviceSettings;
        prototypes[14] = UserProfileMesg.definition;
        prototypes[15] = HrmProfileMesg.definition;
        prototypes[16] = SdmProfileMesg.definition;
        prototypes[17] = BikeProfileMesg.definition;
        prototypes[18] = ActivityMonitorProfileMesg.definition;
        prototypes[19] = LevProfileMesg.profile;
        prototypes[20] = BikeRadarProfile.MESG;
        prototypes[21] = BikeLightProfile.bikeLightProfileMesg;
        prototypes[22] = ConnectivityMesg.definition;
        prototypes[23] = SensorProfileDef.definition;
        prototypes[24] = WatchfaceSettingsMesg.definition;
        prototypes[25] = BikelightAutoSettingsMesg.definition;
        prototypes[26] = BikelightButtonSettings.definition;
        prototypes[27] = BikelightControllerAutoSettings.definition;
        prototypes[28] = OhrSettingsMesg.definition;
        prototypes[29] = GcQueueInfo.profile;
        prototypes[30] = BikeRadarSettingsMessage.bikeRadarSettings;
        prototypes[31] = TimeInZoneMesg.definition;
        prototypes[32] = VideoSettings.definition;
        prototypes[33] = AlarmSettingsMesg.definition;
        prototypes[34] = VectorSettingsProfile.MESG;
        prototypes[35] = NavAlertSettings.definition;
        prototypes[36] = MusicPlayerSettings.musicPlayerSettings;
        prototypes[37] = VectorAirSettings.vectorAirMessage;
        prototypes[38] = ZonesTargetMesg.definition;
        prototypes[39] = SportMesg.definition;
        prototypes[40] = HrZoneMessage.message;
        prototypes[41] = SpeedZoneMesg.definition;
        prototypes[42] = CadenceZoneMessage.definition;
        prototypes[43] = PowerZoneMesg.definition;
        prototypes[44] = MetZoneMesg.definition;
        prototypes[45] = DeltaZone.profile;
        prototypes[46] = TrainingSettings.trainingSettings;
        prototypes[47] = TrainingPagesMesg.definition;
        prototypes[48] = TrainingDurationAlert.definition;
        prototypes[49] = TrainingIntervalAlertMesg.definition;
        prototypes[50] = TrainingTargetAlertMesg.definition;
        prototypes[51] = MapProfile.definition;
        prototypes[52] = MapProfileExtendedMesg.definition;
        prototypes[53] = RoutingProfileMessage.message;
        prototypes[54] = MetronomeSettings.profile;
        prototypes[55] = ConnectIqDataFieldsMesg.definition;
        prototypes[56] = BatterySaveModeSettings.batterySaveMessage;
        prototypes[57] = AvtnSettingsMesg.mesg;
        prototypes[58] = DiveSettingsMesg.definition;
        prototypes[59] = DiveAlarmMesg.definition;
        prototypes[60] = DiveGasMesg.definition;
        prototypes[61] = PowerCurveMesg.definition;
        prototypes[62] = MultisportMessage.definition;
        prototypes[63] = MultisportLegMesg.definition;
        prototypes[64] = PagesMapMesg.profile;
        prototypes[65] = SettingsChangeMesg.definition;
        prototypes[66] = GoalMesg.definition;
        prototypes[67] = ActivityMesg.definition;
        prototypes[68] = SessionMesg.definition;
        prototypes[69] = LapMesg.definition;
        prototypes[70] = LengthMesg.definition;
        // Mesg.definition is stored at slot 71, but copyByKind builds Mesg for 20. This is a
        // further case where array position and message numbering diverge. Reordering these lines
        // changes only how many comparisons a scan makes before it matches.
        prototypes[71] = Mesg.definition;
        prototypes[72] = EventMesg.definition;
        prototypes[73] = SourcesMesg.definition;
        prototypes[74] = NavEventDef.definition;
        prototypes[75] = DeviceInfoMesg.definition;
        prototypes[76] = TrainingFileMesg.definition;
        prototypes[77] = FirstbeatProfileMesg.definition;
        prototypes[78] = HrvMessage.definition;
        prototypes[79] = Battery.definition;
        prototypes[80] = PersonalRecordEvent.profile;
        prototypes[81] = WeatherConditionsMesg.definition;
        prototypes[82] = WeatherAlertMesg.definition;
        prototypes[83] = FirstbeatResults.definition;
        prototypes[84] = GpsEphemerisStatsMesg.messageType;
        prototypes[85] = GpsMetadataMesg.definition;
        prototypes[86] = CameraExposure.cameraExposure;
        prototypes[87] = CameraEventMesg.definition;
        prototypes[88] = GyroscopeDataMesg.definition;
        prototypes[89] = AccelerometerDataMesg.definition;
        prototypes[90] = MagnetometerDataMesg.definition;
        prototypes[91] = BarometerDataMesg.definition;
        prototypes[92] = ThreeDSensorCalibrationMesg.definition;
        prototypes[93] = OneDSensorCalibrationMesg.definition;
        prototypes[94] = VideoFrame.definition;
        prototypes[95] = ObdiiDataMesg.definition;
        prototypes[96] = GarminIopData.profile;
        prototypes[97] = NmeaSentenceMesg.definition;
        prototypes[98] = AviationAttitudeMesg.definition;
        prototypes[99] = Video.definition;
        prototypes[100] = VideoTitleMesg.messageType;
        prototypes[101] = VideoDescriptionMesg.definition;
        prototypes[102] = VideoClipMesg.definition;
        prototypes[103] = IncidentRecordMesg.definition;
        prototypes[104] = CameraStatus.definition;
        prototypes[105] = SetMesg.definition;
        prototypes[106] = JumpMesg.definition;
        prototypes[107] = SetSummaryMesg.definition;
        prototypes[108] = GraphSeriesMessage.graphSeries;
        prototypes[109] = GraphDataPointMessage.message;
        prototypes[110] = NewSongEventMesg.definition;
        prototypes[111] = MusicPlayerEventMessage.definition;
        prototypes[112] = CourseMessage.message;
        prototypes[113] = CoursePointMesg.definition;
        prototypes[114] = SegmentIdMesg.definition;
        prototypes[115] = SegmentLeaderboardEntryMesg.definition;
        prototypes[116] = SegmentPointMesg.definition;
        prototypes[117] = SegmentLapMesg.definition;
        prototypes[118] = SegmentFileMesg.definition;
        prototypes[119] = WorkoutMesg.definition;
        prototypes[120] = WorkoutSessionMesg.definition;
        prototypes[121] = WorkoutStepMesg.definition;
        prototypes[122] = ExerciseTitleMesg.definition;
        prototypes[123] = ScheduleMesg.definition;
        prototypes[124] = TrainingPlanMesg.definition;
        prototypes[125] = ScheduleResultMessage.message;
        prototypes[126] = LocationMesg.definition;
        prototypes[127] = TotalsMesg.definition;
        prototypes[128] = WeightScaleMesg.definition;
        // BloodPressureMesg sits at slot 129 here and is built for 51 in copyByKind. The array is
        // not sorted by global number, so no lookup may assume ascending numbers or stop a scan
        // early.
        prototypes[129] = BloodPressureMesg.definition;
        prototypes[130] = GlucoseMesg.mesg;
        prototypes[131] = GlucoseInfluencer.glucoseInfluencerMesg;
        prototypes[132] = GlucoseConfig.glucoseConfigMesg;
        prototypes[133] = GlucoseSummary.glucoseSummary;
        prototypes[134] = MonitoringInfoMesg.definition;
        prototypes[135] = MonitoringMesg.definition;
        prototypes[136] = MonitoringHrDataMesg.definition;
        prototypes[137] = SessionConfigDef.definition;
        prototypes[138] = SessionState.definition;
        prototypes[139] = Spo2DataMesg.definition;
        prototypes[140] = MonitoringEnvironment.profile;
        prototypes[141] = SdmDataMesg.definition;
        prototypes[142] = HrMesg.definition;
        prototypes[143] = HrmDataMesg.definition;
        prototypes[144] = BikeData.bikeDataMesg;
        prototypes[145] = BikeRadarDataMesg.mesg;
        prototypes[146] = UiQuestionMesg.mesg;
        prototypes[147] = UiBarGraphOptionMesg.profile;
        prototypes[148] = UiCommentMesg.profile;
        prototypes[149] = UiResponseOptionMesg.definition;
        prototypes[150] = UiActiveQuestionMessage.message;
        prototypes[151] = UiActiveCommentMessage.message;
        prototypes[152] = UiResponseMesg.definition;
        prototypes[153] = PersonalRecordMesg.mesg;
        prototypes[154] = PersonalRepRecordMesg.definition;
        prototypes[155] = PrrEvent.prrEventMesg;
        prototypes[156] = GlucoseTodAlertProfile.MESG;
        prototypes[157] = SwingMetricsMessage.message;
        prototypes[158] = SwingPathMessage.message;
        prototypes[159] = ClubInfoMesg.definition;
        prototypes[160] = RoundInfoMesg.messageType;
        prototypes[161] = RoundInfo2Mesg.roundInfo2;
        prototypes[162] = RoundResultsMessage.message;
        prototypes[163] = PlayerHoleStatsMesg.definition;
        prototypes[164] = CourseHoleInfoMesg.definition;
        prototypes[165] = ShotInfoMesg.definition;
        prototypes[166] = CallbackDelayMessage.definition;
        prototypes[167] = TrueUpMesg.definition;
        prototypes[168] = StressLevelMesg.definition;
        prototypes[169] = ManualStressLevelMesg.definition;
        prototypes[170] = MaxMetDataMesg.definition;
        prototypes[171] = RecoveryTimeMesg.definition;
        prototypes[172] = TrainingHistoryResults.definition;
        prototypes[173] = TrainingBalanceResultsDef.definition;
        prototypes[174] = MetricsInfoMessage.metricsInfo;
        prototypes[175] = RosterHeader.definition;
        prototypes[176] = BatterProfile.definition;
        prototypes[177] = BatProfileMesg.definition;
        prototypes[178] = BatSwingMetricsMesg.definition;
        prototypes[179] = BatSwingPathMesg.definition;
        prototypes[180] = AutomotiveDataMesg.profile;
        prototypes[181] = HsaBodyBatteryDataMesg.definition;
        prototypes[182] = HsaEvent.definition;
        prototypes[183] = HsaAccelerometerDataMesg.definition;
        prototypes[184] = HsaPpgDataDef.definition;
        prototypes[185] = HsaStepDataMesg.definition;
        prototypes[186] = HsaSpo2DataMesg.definition;
        prototypes[187] = HsaStressDataMesg.definition;
        prototypes[188] = HsaRespirationDataMesg.definition;
        prototypes[189] = HsaHeartRateDataMesg.definition;
        prototypes[190] = MemoGlob.profile;
        prototypes[191] = NeuralNetworkInfo.definition;
        prototypes[192] = NeuralNetworkData.definition;
        prototypes[193] = SleepLevelMesg.profile;
        // EndOfFileMessage occupies slot 194 here, while copyByKind builds it for 276. A scan for
        // its number therefore compares 194 other prototypes first, assuming none earlier reports
        // the same number.
        prototypes[194] = EndOfFileMessage.definition;
        // DebugMesg is placed at slot 195, but the switch builds DebugMesg for 24. Slot order here
        // follows neither the switch order nor the numeric order of the labels.
        prototypes[195] = DebugMesg.definition;
        prototypes[196] = DebugState.definition;
        prototypes[197] = DebugEventMesg.definition;
        prototypes[198] = DsiConfigProfile.CONFIG;
        prototypes[199] = InertialState.inertialState;
        prototypes[200] = InertialEventMesg.INERTIAL_EVENT;
        prototypes[201] = StrideMessage.stride;
        prototypes[202] = DebugSampleInfoMesg.definition;
        prototypes[203] = DebugSample.definition;
        prototypes[204] = SdmFieldDataMesg.definition;
        prototypes[205] = HrmEventMesg.definition;
        prototypes[206] = WhrmEventMessage.message;
        prototypes[207] = UiMesg.mesg;
        prototypes[208] = DebugAntfsHostMesg.mesg;
        prototypes[209] = AntChannelIdMesg.definition;
        prototypes[210] = AntMeasurementOutputMesg.definition;
        prototypes[211] = AntRxMesg.definition;
        prototypes[212] = AntTxMesg.definition;
        prototypes[213] = AccelCalMessage.definition;
        prototypes[214] = SsSpinCalDataMesg.ssSpinCalData;
        prototypes[215] = SsCalData.definition;
        prototypes[216] = SpindleEnterCalMode.profile;
        prototypes[217] = SpindleCalCmdMesg.definition;
        prototypes[218] = SpindleCalibration.spindleCalMessage;
        prototypes[219] = SpindleFinishSpinCal.spindleFinishSpinCalMesg;
        prototypes[220] = SpindleCalStatus.definition;
        prototypes[221] = VectorFieldData.vectorFieldDataMesg;
        prototypes[222] = SpindleCoreStatus.definition;
        prototypes[223] = BridgeInterCal.profile;
        prototypes[224] = BridgeCalMessage.bridgeCal;
        prototypes[225] = SpindleEnterTemperatureCalModeMesg.definition;
        prototypes[226] = VectorCommand.vectorCommandMesg;
        prototypes[227] = SpindleTemperatureDataMesg.mesg;
        prototypes[228] = BridgeTempCalVexMessage.message;
        prototypes[229] = BridgeTempCalMessage.message;
        prototypes[230] = AccelTempCalTempDef.definition;
        prototypes[231] = AccelTempCal.accelTempCal;
        prototypes[232] = TempCalErrorMessage.definition;
        prototypes[233] = BridgeTempCalConvergence.profile;
        prototypes[234] = SwimDebugEvent.profile;
        prototypes[235] = ActivityData.definition;
        prototypes[236] = DebugTagValue.definition;
        prototypes[237] = CsvInfoMesg.profile;
        prototypes[238] = CsvDataMesg.definition;
        prototypes[239] = SaveOffsets.profile;
        prototypes[240] = BridgeInterCalBinMessage.bridgeInterCalBin;
        prototypes[241] = SpindleForceSelfCheck.spindleForceSelfCheckMesg;
        prototypes[242] = VectorResearchLog.vectorResearchLogMesg;
        prototypes[243] = VectorCadenceTruth.profile;
        prototypes[244] = VectorRiderPositionTruthMesg.mesg;
        prototypes[245] = AntTimeoutLogMessage.message;
        prototypes[246] = WhrmActivityLevel.profile;
        prototypes[247] = ExdScreenConfigurationMesg.definition;
        prototypes[248] = ExdDataFieldConfigurationMesg.definition;
        prototypes[249] = ExdDataConceptConfigurationMesg.definition;
        prototypes[250] = WhrmAntDeviceData.profile;
        prototypes[251] = WhrDiagMessage.whrDiag;
        // MesgDefinition.definition sits at slot 252, while copyByKind builds MesgDefinition for
        // 206. Neither position is derived from the other.
        prototypes[252] = MesgDefinition.definition;
        prototypes[253] = DeveloperDataIdMesg.definition;
        prototypes[254] = MemoryTransferData.memoryTransferDataMesg;
        prototypes[255] = RunningDynamicsMessage.runningDynamics;
        prototypes[256] = IopMessage.message;
        prototypes[257] = IopExtMesg.definition;
        prototypes[258] = DogBarkMesg.messageType;
        prototypes[259] = DogCorrectionMessage.dogCorrection;
        prototypes[260] = BleDataMesg.messageType;
        prototypes[261] = BleDataExt.definition;
        prototypes[262] = StrainTempCalStartMessage.message;
        prototypes[263] = StrainTempCalOffsetMessage.message;
        prototypes[264] = StrainTempCalConvergenceMesg.messageType;
        prototypes[265] = AccelTempCalStart.definition;
        prototypes[266] = AccelTempCalOffset.definition;
        prototypes[267] = AccelTempCalConvergenceMessage.definition;
        prototypes[268] = DogContainmentMessage.message;
        prototypes[269] = Vector3InterCal.definition;
        prototypes[270] = Vector3InterCalSample.definition;
        prototypes[271] = Vector3CalMesg.definition;
        prototypes[272] = DeviceFieldMapProfile.MESG;
        prototypes[273] = AudioPromptSettingsEventMesg.profile;
        prototypes[274] = DiveSummaryMesg.definition;
        prototypes[275] = ChallengeMessage.definition;
        prototypes[276] = ChallengeParticipant.definition;
        prototypes[277] = SoftwareImageMesg.mesg;
        prototypes[278] = HeatAltitudeAcclimatization.profile;
        prototypes[279] = LivingAltitudeMesg.mesg;
        prototypes[280] = DogBarkQualityMessage.message;
        prototypes[281] = FirstbeatMetadataMesg.definition;
        prototypes[282] = AadAccelFeaturesMesg.definition;
        prototypes[283] = BeatIntervals.profile;
        prototypes[284] = SystemUserBehaviorMesg.definition;
        prototypes[285] = MusicUserBehavior.definition;
        prototypes[286] = PaymentUserBehaviorMesg.mesg;
        prototypes[287] = SportSettings.definition;
        prototypes[288] = RespirationRateMesg.definition;
        prototypes[289] = RespirationRateWakeAverage.definition;
        prototypes[290] = GunProfile.profile;
        prototypes[291] = ShotData.shotData;
        prototypes[292] = ShotgunRoundDataMesg.definition;
        prototypes[293] = PaceBandMessage.message;
        prototypes[294] = PaceBandSplitMessage.message;
        prototypes[295] = SplitProfile.MESG;
        prototypes[296] = SplitSummaryMessage.splitSummary;
        prototypes[297] = MtbSettingsMesg.definition;
        prototypes[298] = GpsUserBehaviorMessage.message;
        prototypes[299] = ClimbProMesg.definition;
        prototypes[300] = SolarInstantaneousDataMesg.definition;
        prototypes[301] = TankUpdateMessage.definition;
        prototypes[302] = MctUserBehavior.profile;
        prototypes[303] = PowerModeProfile.definition;
        prototypes[304] = ClubTotalStatsMesg.definition;
        prototypes[305] = TankSummaryMesg.definition;
        prototypes[306] = AntGenericDebug.antGenericDebug;
        prototypes[307] = GnssSatDataFit.definition;
        prototypes[308] = GnssNotification.definition;
        prototypes[309] = GnssConfigMesg.definition;
        prototypes[310] = GnssInjctPosnMesg.definition;
        prototypes[311] = NextWorkoutInputMesg.definition;
        prototypes[312] = MuscleMapMetaMessage.definition;
        prototypes[313] = ExerciseMuscleGroupMap.definition;
        prototypes[314] = RunningTrackMessage.runningTrack;
        prototypes[315] = EcgSessionMesg.definition;
        prototypes[316] = EcgRawSampleMesg.definition;
        prototypes[317] = EcgFilteredSampleMessage.message;
        prototypes[318] = RacePredictionsRun.racePredictionsRunMesg;
        prototypes[319] = MapUserBehavior.definition;
        prototypes[320] = DailySuggestedWorkoutSettingsMesg.profile;
        prototypes[321] = SchoolModeSettingsMessage.message;
        prototypes[322] = ExerciseBenchmarkInfo.definition;
        prototypes[323] = SoftwareAsMedicalDeviceInfoMesg.profile;
        prototypes[324] = SleepAssessmentMesg.definition;
        prototypes[325] = FlashlightSettings.flashlightMessage;
        prototypes[326] = DogTrainingMessage.dogTraining;
        prototypes[327] = EbikeRangeEstimate.profile;
        prototypes[328] = EbikeRangeModelInfoMessage.message;
        prototypes[329] = RallyMlrStrainCalMesg.mesg;
        prototypes[330] = PowerGuidanceMesg.definition;
        prototypes[331] = PowerGuidanceSplit.definition;
        // This is the last slot: index 332 equals prototypes.length - 1, so a new prototype needs
        // both a larger array size and a new index after this line. It is also the last entry
        // either scan reaches, so a match here costs 333 comparisons.
        prototypes[332] = PadMesg.definition;
    }


    /**
     * Finds the first prototype, in slot order, whose globalMessageNumber equals typeNum, and
     * wraps that prototype's field fieldNum in a new FieldDefinition2. The scan is linear over all
     * 333 slots, so a miss costs 333 comparisons. Only an unmatched typeNum reaches the fallback.
     * When a message matches but has no field fieldNum, the outcome is decided by getField and the
     * FieldDefinition2 constructor, not by the fallback below.
     */
    public static FieldDefinition2 valueOf(final int typeNum, final int fieldNum){
        // The loop is bounded by prototypes.length rather than by a separate count. This holds
        // only because the static initializer assigns every slot. A null slot would throw
        // NullPointerException on the field read below before any later slot was tried.
        for(int i = 0; i < prototypes.length; ++i){
            // Compares the requested number with each prototype's own field, not with the slot
            // index i. For example, typeNum 1 does not select slot 1 unless the prototype stored
            // there reports 1.
            if(prototypes[i].globalMessageNumber == typeNum){
                // Returns on the first match, so a later prototype reporting the same number can
                // never be reached through this method. fieldNum is passed on without any range
                // check; its valid range and the result for an absent field are left to getField.
                return new FieldDefinition2(prototypes[i].getField(fieldNum));
            }
        }
        // Fallback when no slot matches. The result keeps the caller's fieldNum, is named
        // "unknown" and uses BaseType.ENUM, so callers get a definition object instead of null.
        // For typeNum 9999 and fieldNum 3, all 333 slots are compared and this returns a
        // definition for field 3 named "unknown". A fresh object is built on every miss.
        return new FieldDefinition2("unknown",
                fieldNum, 0, 1.0, 0,"",false,BaseType.ENUM);
    }

    /**
     * Returns a copy of the prototype with the given global message number,
     * or a generic "unknown" message if none matches. */
    public static Message3 copyById(final int typeNum){
        // Uses the same first-match linear scan as valueOf, keyed on globalMessageNumber and not
        // on slot index. A number shared by two prototypes resolves to the lower slot, and a miss
        // compares all 333 entries.
        for(int i = 0; i < prototypes.length; ++i){
            if(prototypes[i].globalMessageNumber == typeNum){
                // Gives the caller a new Message3 constructed from the stored prototype rather
                // than the array entry itself, so this method never returns a registry prototype
                // by reference. The result's class is exactly Message3, whatever subclass the
                // prototype has. Passing the result to copyByKind is how a caller gets a typed
                // subclass.
                return new Message3(prototypes[i]);
            }
        }
        // Keeps the requested typeNum in the unknown message, so a caller can still tell which
        // global number was asked for. Unlike the fallback in valueOf, the number carried here is
        // the message number, not a field number.
        return new Message3("unknown", typeNum);
    }


    /**
     * Wraps the given message in the specific message class that matches its
     * global message number. */
    public static Message3 copyByKind(Message3 originalStats) {
        // Dispatches on the number the message itself reports, so originalStats must be non-null;
        // a null argument throws NullPointerException here before any case is chosen. The labels
        // are global message numbers and bear no relation to the slots of prototypes. Each case
        // passes the same originalStats instance to the chosen subclass constructor, and what that
        // constructor copies is left to the subclass.
        switch (originalStats.getGlobalMessageNumber()) {
            case 0:
                // Numbers 0 through 24 each have a label, so every message in that range is
                // wrapped in a subclass.
                return new FileIdMesg(originalStats);
            case 1:
                // Global number 1 maps to Capabilities here, while FileCreatorMesg, which holds
                // slot 1 of prototypes, is built for 49 further down. Editing either table leaves
                // the other unchanged.
                return new Capabilities(originalStats);
            case 2:
                return new DeviceSettingsMessage(originalStats);
            case 3:
                return new UserProfileMesg(originalStats);
            case 4:
                return new HrmProfileMesg(originalStats);
            case 5:
                return new SdmProfileMesg(originalStats);
            case 6:
                return new BikeProfileMesg(originalStats);
            case 7:
                return new ZonesTargetMesg(originalStats);
            case 8:
                return new HrZoneMessage(originalStats);
            case 9:
                return new PowerZoneMesg(originalStats);
            case 10:
                return new MetZoneMesg(originalStats);
            case 11:
                return new DeltaZone(originalStats);
            case 12:
                return new SportMesg(originalStats);
            case 13:
                return new TrainingSettings(originalStats);
            case 14:
                return new TrainingPagesMesg(originalStats);
            case 15:
                return new GoalMesg(originalStats);
            case 16:
                return new TrainingDurationAlert(originalStats);
            case 17:
                return new TrainingTargetAlertMesg(originalStats);
            case 18:
                return new SessionMesg(originalStats);
            case 19:
                return new LapMesg(originalStats);
            case 20:
                // Global number 20 yields Mesg, while the prototype for the same class sits in
                // slot 71. Slot order and message numbering are independent.
                return new Mesg(originalStats);
            case 21:
                return new EventMesg(originalStats);
            case 22:
                return new SourcesMesg(originalStats);
            case 23:
                return new DeviceInfoMesg(originalStats);
            case 24:
                // Case 24 is the last label before a gap. There is no label for 25, so a message
                // reporting 25 reaches default and comes back as a plain Message3 rather than a
                // subclass.
                return new DebugMesg(originalStats);
            case 26:
                return new WorkoutMesg(originalStats);
            case 27:
                return new WorkoutStepMesg(originalStats);
            case 28:
                return new ScheduleMesg(originalStats);
            case 29:
                return new LocationMesg(originalStats);
            case 30:
                return new WeightScaleMesg(originalStats);
            case 31:
                return new CourseMessage(originalStats);
            case 32:
                return new CoursePointMesg(originalStats);
            case 33:
                return new TotalsMesg(originalStats);
            case 34:
                return new ActivityMesg(originalStats);
            case 35:
                return new SoftwareMesg(originalStats);
            case 36:
                return new SdmFieldDataMesg(originalStats);
            case 37:
                return new FileCapabilitiesMesg(originalStats);
            case 38:
                return new MesgCapabilitiesMesg(originalStats);
            case 39:
                return new FieldCapabilitiesMesg(originalStats);
            case 40:
                return new DsiConfigProfile(originalStats);
            case 41:
                return new DebugState(originalStats);
            case 42:
                return new DebugEventMesg(originalStats);
            case 43:
                return new InertialState(originalStats);
            case 44:
                return new InertialEventMesg(originalStats);
            case 45:
                return new StrideMessage(originalStats);
            case 46:
                return new DebugSample(originalStats);
            case 47:
                return new HrmDataMesg(originalStats);
            case 48:
                return new HrmEventMesg(originalStats);
            case 49:
                // FileCreatorMesg is built for 49, although its prototype is the second array
                // entry, slot 1. Both positions have to be edited separately when this type
                // changes.
                return new FileCreatorMesg(originalStats);
            case 50:
                return new BikeData(originalStats);
            case 51:
                return new BloodPressureMesg(originalStats);
            case 52:
                return new DebugSampleInfoMesg(originalStats);
            case 53:
                return new SpeedZoneMesg(originalStats);
            // The labels skip 54 here and skip 56 just below. Messages reporting either number
            // fall through to default and keep the base Message3 type.
            case 55:
                return new MonitoringMesg(originalStats);
            case 57:
                return new ActivityData(originalStats);
            case 58:
                return new SdmDataMesg(originalStats);
            case 59:
                return new SessionConfigDef(originalStats);
            case 60:
                return new SessionState(originalStats);
            case 61:
                return new UiMesg(originalStats);
            case 62:
                return new GlucoseMesg(originalStats);
            case 63:
                return new GlucoseInfluencer(originalStats);
            case 64:
                return new GlucoseConfig(originalStats);
            case 65:
                return new GlucoseSummary(originalStats);
            case 66:
                return new UiQuestionMesg(originalStats);
            case 67:
                return new UiResponseOptionMesg(originalStats);
            case 68:
                return new UiActiveQuestionMessage(originalStats);
            case 69:
                return new UiResponseMesg(originalStats);
            case 70:
                return new MapProfile(originalStats);
            case 71:
                return new RoutingProfileMessage(originalStats);
            case 72:
                return new TrainingFileMesg(originalStats);
            case 73:
                return new DebugAntfsHostMesg(originalStats);
            case 74:
                return new TrainingIntervalAlertMesg(originalStats);
            case 75:
                return new UiCommentMesg(originalStats);
            case 76:
                return new UiActiveCommentMessage(originalStats);
            case 77:
                return new UiBarGraphOptionMesg(originalStats);
            case 78:
                return new HrvMessage(originalStats);
            case 79:
                return new FirstbeatProfileMesg(originalStats);
            case 80:
                return new AntRxMesg(originalStats);
            case 81:
                return new AntTxMesg(originalStats);
            case 82:
                return new AntChannelIdMesg(originalStats);
            case 83:
                return new ActivityMonitorProfileMesg(originalStats);
            // No label exists for 84, and 87 is skipped just after case 86. Messages with either
            // number are returned by default as generic Message3 objects.
            case 85:
                return new AccelCalMessage(originalStats);
            case 86:
                return new SsSpinCalDataMesg(originalStats);
            case 88:
                return new SsCalData(originalStats);
            case 89:
                return new SwimDebugEvent(originalStats);
            case 90:
                return new SpindleEnterCalMode(originalStats);
            case 91:
                return new SpindleCalCmdMesg(originalStats);
            case 92:
                return new SpindleCalibration(originalStats);
            case 93:
                return new SpindleFinishSpinCal(originalStats);
            // After 93 the labels skip 94, and after 95 they skip 96 to 98. Messages reporting any
            // of those four numbers come back from default without subclass wrapping.
            case 95:
                return new SpindleCalStatus(originalStats);
            case 99:
                return new GraphSeriesMessage(originalStats);
            case 100:
                return new GraphDataPointMessage(originalStats);
            case 101:
                return new LengthMesg(originalStats);
            case 102:
                return new VectorFieldData(originalStats);
            case 103:
                return new MonitoringInfoMesg(originalStats);
            case 104:
                return new Battery(originalStats);
            case 105:
                // PadMesg is built for 105 here, while its prototype is the final array entry,
                // slot 332. A scan that matches that entry has compared every other slot first.
                return new PadMesg(originalStats);
            case 106:
                // SlaveDeviceMesg is built for 106, while its prototype is in slot 5. Moving the
                // array entry changes only scan cost, not what this switch returns.
                return new SlaveDeviceMesg(originalStats);
            case 107:
                return new BridgeInterCal(originalStats);
            case 108:
                return new BridgeCalMessage(originalStats);
            case 109:
                return new SpindleCoreStatus(originalStats);
            case 110:
                return new SpindleEnterTemperatureCalModeMesg(originalStats);
            case 111:
                return new VectorCommand(originalStats);
            case 112:
                return new SpindleTemperatureDataMesg(originalStats);
            case 113:
                return new PersonalRecordEvent(originalStats);
            case 114:
                return new PersonalRecordMesg(originalStats);
            case 115:
                return new BridgeTempCalVexMessage(originalStats);
            case 116:
                return new BridgeTempCalMessage(originalStats);
            case 117:
                return new AccelTempCalTempDef(originalStats);
            case 118:
                return new AccelTempCal(originalStats);
            case 119:
                return new TempCalErrorMessage(originalStats);
            case 120:
                return new BridgeTempCalConvergence(originalStats);
            // Numbers 121 to 124 have no label. The run resumes at 125, so those four numbers
            // reach default and the message keeps its base type.
            case 125:
                return new DebugTagValue(originalStats);
            case 126:
                return new SaveOffsets(originalStats);
            case 127:
                return new ConnectivityMesg(originalStats);
            case 128:
                return new WeatherConditionsMesg(originalStats);
            case 129:
                return new WeatherAlertMesg(originalStats);
            case 130:
                return new GlucoseTodAlertProfile(originalStats);
            case 131:
                return new CadenceZoneMessage(originalStats);
            case 132:
                return new HrMesg(originalStats);
            case 133:
                return new CsvDataMesg(originalStats);
            case 134:
                return new CsvInfoMesg(originalStats);
            case 135:
                return new BridgeInterCalBinMessage(originalStats);
            case 136:
                return new SpindleForceSelfCheck(originalStats);
            case 137:
                return new TrainingPlanMesg(originalStats);
            case 138:
                return new FileDescriptionMesg(originalStats);
            case 139:
                return new LevProfileMesg(originalStats);
            case 140:
                return new FirstbeatResults(originalStats);
            case 141:
                return new GpsEphemerisStatsMesg(originalStats);
            case 142:
                return new SegmentLapMesg(originalStats);
            case 143:
                return new MultisportMessage(originalStats);
            case 144:
                return new MultisportLegMesg(originalStats);
            case 145:
                return new MemoGlob(originalStats);
            case 146:
                return new VectorResearchLog(originalStats);
            case 147:
                return new SensorProfileDef(originalStats);
            case 148:
                return new SegmentIdMesg(originalStats);
            case 149:
                return new SegmentLeaderboardEntryMesg(originalStats);
            case 150:
                return new SegmentPointMesg(originalStats);
            case 151:
                return new SegmentFileMesg(originalStats);
            case 152:
                return new MetronomeSettings(originalStats);
            case 153:
                return new VectorCadenceTruth(originalStats);
            // Labels 154 to 157 are skipped. A message with one of those numbers is not wrapped in
            // a subclass and leaves through default.
            case 158:
                return new WorkoutSessionMesg(originalStats);
            case 159:
                return new WatchfaceSettingsMesg(originalStats);
            case 160:
                return new GpsMetadataMesg(originalStats);
            case 161:
                return new CameraEventMesg(originalStats);
            case 162:
                return new TimestampCorrelationMesg(originalStats);
            case 163:
                return new VectorRiderPositionTruthMesg(originalStats);
            case 164:
                return new GyroscopeDataMesg(originalStats);
            case 165:
                return new AccelerometerDataMesg(originalStats);
            case 166:
                return new AntTimeoutLogMessage(originalStats);
            case 167:
                return new ThreeDSensorCalibrationMesg(originalStats);
            case 168:
                return new MemoryTransferData(originalStats);
            case 169:
                return new VideoFrame(originalStats);
            case 170:
                return new ConnectIqDataFieldsMesg(originalStats);
            case 171:
                return new SwingMetricsMessage(originalStats);
            case 172:
                return new SwingPathMessage(originalStats);
            case 173:
                return new ClubInfoMesg(originalStats);
            case 174:
                return new ObdiiDataMesg(originalStats);
            case 175:
                return new RunningDynamicsMessage(originalStats);
            case 176:
                return new GarminIopData(originalStats);
            case 177:
                return new NmeaSentenceMesg(originalStats);
            case 178:
                return new AviationAttitudeMesg(originalStats);
            case 179:
                return new BikelightAutoSettingsMesg(originalStats);
            case 180:
                return new BikelightButtonSettings(originalStats);
            case 181:
                return new BikelightControllerAutoSettings(originalStats);
            case 182:
                return new MenuItemMesg(originalStats);
            case 183:
                return new MenuGroup(originalStats);
            case 184:
                return new Video(originalStats);
            case 185:
                return new VideoTitleMesg(originalStats);
            case 186:
                return new VideoDescriptionMesg(originalStats);
            case 187:
                return new VideoClipMesg(originalStats);
            case 188:
                return new OhrSettingsMesg(originalStats);
            case 189:
                return new FileImportMesg(originalStats);
            case 190:
                return new RoundInfoMesg(originalStats);
            case 191:
                return new RoundResultsMessage(originalStats);
            case 192:
                return new PlayerHoleStatsMesg(originalStats);
            case 193:
                return new CourseHoleInfoMesg(originalStats);
            case 194:
                return new ShotInfoMesg(originalStats);
            case 195:
                return new IncidentRecordMesg(originalStats);
            case 196:
                return new GcQueueInfo(originalStats);
            case 197:
                return new CallbackDelayMessage(originalStats);
            case 198:
                return new TrueUpMesg(originalStats);
            case 199:
                return new WhrmActivityLevel(originalStats);
            case 200:
                return new ExdScreenConfigurationMesg(originalStats);
            case 201:
                return new ExdDataFieldConfigurationMesg(originalStats);
            case 202:
                return new ExdDataConceptConfigurationMesg(originalStats);
            case 203:
                return new BikeRadarSettingsMessage(originalStats);
            case 204:
                return new WhrmEventMessage(originalStats);
            case 205:
                return new WhrmAntDeviceData(originalStats);
            case 206:
                // MesgDefinition is built for 206, while its prototype occupies slot 252. Neither
                // position is derived from the other.
                return new MesgDefinition(originalStats);
            case 207:
                return new DeveloperDataIdMesg(originalStats);
            case 208:
                return new MagnetometerDataMesg(originalStats);
            case 209:
                return new BarometerDataMesg(originalStats);
            case 210:
                return new OneDSensorCalibrationMesg(originalStats);
            case 211:
                return new MonitoringHrDataMesg(originalStats);
            case 212:
                return new BikeRadarProfile(originalStats);
            case 213:
                return new BikeLightProfile(originalStats);
            case 214:
                return new BikeRadarDataMesg(originalStats);
            case 215:
                return new BatterySaveModeSettings(originalStats);
            case 216:
                return new TimeInZoneMesg(originalStats);
            case 217:
                return new SettingsChangeMesg(originalStats);
            case 218:
                return new VideoSettings(originalStats);
            case 219:
                return new CameraStatus(originalStats);
            case 220:
                return new IopMessage(originalStats);
            case 221:
                return new IopExtMesg(originalStats);
            case 222:
                return new AlarmSettingsMesg(originalStats);
            case 223:
                return new DogBarkMesg(originalStats);
            case 224:
                return new DogCorrectionMessage(originalStats);
            case 225:
                return new SetMesg(originalStats);
            // There is no label for 226, so a message reporting it falls to default, unlike its
            // neighbours 225 and 227.
            case 227:
                return new StressLevelMesg(originalStats);
            case 228:
                return new ManualStressLevelMesg(originalStats);
            case 229:
                return new MaxMetDataMesg(originalStats);
            case 230:
                return new VectorSettingsProfile(originalStats);
            case 231:
                return new NavAlertSettings(originalStats);
            case 232:
                return new TrainingHistoryResults(originalStats);
            case 233:
                return new WhrDiagMessage(originalStats);
            case 234:
                return new RosterHeader(originalStats);
            case 235:
                return new BatterProfile(originalStats);
            case 236:
                return new BatProfileMesg(originalStats);
            case 237:
                return new BatSwingMetricsMesg(originalStats);
            case 238:
                return new BatSwingPathMesg(originalStats);
            case 239:
                return new MapProfileExtendedMesg(originalStats);
            case 240:
                return new AvtnSettingsMesg(originalStats);
            case 241:
                return new MetricsInfoMessage(originalStats);
            case 242:
                return new MusicPlayerSettings(originalStats);
            case 243:
                return new NewSongEventMesg(originalStats);
            case 244:
                return new MusicPlayerEventMessage(originalStats);
            case 245:
                return new BleDataMesg(originalStats);
            case 246:
                return new BleDataExt(originalStats);
            case 247:
                return new StrainTempCalStartMessage(originalStats);
            case 248:
                return new StrainTempCalOffsetMessage(originalStats);
            case 249:
                return new StrainTempCalConvergenceMesg(originalStats);
            case 250:
                return new AccelTempCalStart(originalStats);
            case 251:
                return new AccelTempCalOffset(originalStats);
            case 252:
                return new AccelTempCalConvergenceMessage(originalStats);
            case 253:
                return new DogContainmentMessage(originalStats);
            case 254:
                return new PagesMapMesg(originalStats);
            case 255:
                return new Vector3InterCal(originalStats);
            case 256:
                return new Vector3InterCalSample(originalStats);
            case 257:
                return new Vector3CalMesg(originalStats);
            case 258:
                return new DiveSettingsMesg(originalStats);
            case 259:
                return new DiveGasMesg(originalStats);
            // There is no label for 260, so that number reaches default while 259 and 261 are
            // wrapped.
            case 261:
                return new NavEventDef(originalStats);
            case 262:
                return new DiveAlarmMesg(originalStats);
            case 263:
                return new DeviceFieldMapProfile(originalStats);
            case 264:
                return new ExerciseTitleMesg(originalStats);
            case 265:
                return new AutomotiveDataMesg(originalStats);
            case 266:
                return new AudioPromptSettingsEventMesg(originalStats);
            case 267:
                return new ScheduleResultMessage(originalStats);
            case 268:
                return new DiveSummaryMesg(originalStats);
            case 269:
                return new Spo2DataMesg(originalStats);
            case 270:
                return new ChallengeMessage(originalStats);
            case 271:
                return new ChallengeParticipant(originalStats);
            case 272:
                return new CameraExposure(originalStats);
            case 273:
                return new NeuralNetworkInfo(originalStats);
            case 274:
                return new NeuralNetworkData(originalStats);
            case 275:
                return new SleepLevelMesg(originalStats);
            case 276:
                // EndOfFileMessage is built for 276, while its prototype sits in slot 194. Finding
                // it by number through copyById costs 195 comparisons when no earlier prototype
                // shares the number.
                return new EndOfFileMessage(originalStats);
            case 277:
                return new VectorAirSettings(originalStats);
            case 278:
                return new SoftwareImageMesg(originalStats);
            case 279:
                return new MonitoringEnvironment(originalStats);
            case 280:
                return new PowerCurveMesg(originalStats);
            case 281:
                return new HeatAltitudeAcclimatization(originalStats);
            case 282:
                return new LivingAltitudeMesg(originalStats);
            case 283:
                return new DogBarkQualityMessage(originalStats);
            case 284:
                return new RecoveryTimeMesg(originalStats);
            case 285:
                return new JumpMesg(originalStats);
            case 286:
                return new RoundInfo2Mesg(originalStats);
            case 287:
                return new AntMeasurementOutputMesg(originalStats);
            case 288:
                return new FirstbeatMetadataMesg(originalStats);
            case 289:
                return new AadAccelFeaturesMesg(originalStats);
            case 290:
                return new BeatIntervals(originalStats);
            case 291:
                return new SystemUserBehaviorMesg(originalStats);
            case 292:
                return new MusicUserBehavior(originalStats);
            case 293:
                return new PaymentUserBehaviorMesg(originalStats);
            case 294:
                return new TrainingBalanceResultsDef(originalStats);
            case 295:
                return new SetSummaryMesg(originalStats);
            case 296:
                return new SportSettings(originalStats);
            case 297:
                return new RespirationRateMesg(originalStats);
            case 298:
                return new RespirationRateWakeAverage(originalStats);
            case 299:
                return new GunProfile(originalStats);
            case 300:
                return new ShotData(originalStats);
            case 301:
                return new ShotgunRoundDataMesg(originalStats);
            case 302:
                return new HsaAccelerometerDataMesg(originalStats);
            case 303:
                return new HsaPpgDataDef(originalStats);
            case 304:
                return new HsaStepDataMesg(originalStats);
            case 305:
                return new HsaSpo2DataMesg(originalStats);
            case 306:
                return new HsaStressDataMesg(originalStats);
            case 307:
                return new HsaRespirationDataMesg(originalStats);
            case 308:
                return new HsaHeartRateDataMesg(originalStats);
            case 309:
                return new MtbSettingsMesg(originalStats);
            case 310:
                return new PaceBandMessage(originalStats);
            case 311:
                return new PaceBandSplitMessage(originalStats);
            case 312:
                return new SplitProfile(originalStats);
            case 313:
                return new SplitSummaryMessage(originalStats);
            case 314:
                return new HsaBodyBatteryDataMesg(originalStats);
            case 315:
                return new HsaEvent(originalStats);
            case 316:
                return new GpsUserBehaviorMessage(originalStats);
            case 317:
                return new ClimbProMesg(originalStats);
            case 318:
                return new SolarInstantaneousDataMesg(originalStats);
            case 319:
                return new TankUpdateMessage(originalStats);
            case 320:
                return new MctUserBehavior(originalStats);
            case 321:
                return new PowerModeProfile(originalStats);
            case 322:
                return new ClubTotalStatsMesg(originalStats);
            case 323:
                return new TankSummaryMesg(originalStats);
            case 324:
                return new AntGenericDebug(originalStats);
            case 325:
                return new GnssSatDataFit(originalStats);
            case 326:
                return new GnssNotification(originalStats);
            case 327:
                return new GnssConfigMesg(originalStats);
            // There is no label for 328, so a message reporting it comes back from default as a
            // plain Message3.
            case 329:
                return new GnssInjctPosnMesg(originalStats);
            case 330:
                return new NextWorkoutInputMesg(originalStats);
            case 331:
                return new PersonalRepRecordMesg(originalStats);
            case 332:
                return new PrrEvent(originalStats);
            case 333:
                return new MuscleMapMetaMessage(originalStats);
            case 334:
                return new ExerciseMuscleGroupMap(originalStats);
            case 335:
                return new RunningTrackMessage(originalStats);
            case 336:
                return new EcgSessionMesg(originalStats);
            case 337:
                return new EcgRawSampleMesg(originalStats);
            case 338:
                return new EcgFilteredSampleMessage(originalStats);
            case 339:
                return new RacePredictionsRun(originalStats);
            case 340:
                return new MapUserBehavior(originalStats);
            case 341:
                return new DailySuggestedWorkoutSettingsMesg(originalStats);
            case 342:
                return new SchoolModeSettingsMessage(originalStats);
            // There is no label for 343, so that number reaches default between the wrapped 342
            // and 344.
            case 344:
                return new ExerciseBenchmarkInfo(originalStats);
            case 345:
                return new SoftwareAsMedicalDeviceInfoMesg(originalStats);
            case 346:
                return new SleepAssessmentMesg(originalStats);
            case 347:
                return new FlashlightSettings(originalStats);
            case 348:
                return new DogTrainingMessage(originalStats);
            case 349:
                return new EbikeRangeEstimate(originalStats);
            case 350:
                return new EbikeRangeModelInfoMessage(originalStats);
            case 351:
                return new RallyMlrStrainCalMesg(originalStats);
            case 352:
                return new PowerGuidanceMesg(originalStats);
            // 353 is the highest label. Any number above it, and any negative number, reaches
            // default.
            case 353:
                return new PowerGuidanceSplit(originalStats);
            // Default is also reached for every gap noted above. The declared return type is
            // Message3 in every case, so callers must test the runtime class to know whether a
            // subclass was chosen.
            default:
                // The generic message is a copy of the incoming message, so it keeps the original
                // number and contents.
                return new Message3(originalStats);
        }
    }
}
