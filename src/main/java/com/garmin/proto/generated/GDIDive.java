package com.garmin.proto.generated;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class GDIDive {
    private static Descriptors.FileDescriptor descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(new String[]{"\n\rGDIDive.proto\u0012\u000eGDI.Proto.Dive\u001a\u0015GDIEventSharing.proto\"\r\n\u000bDiveService\"\u00ce\u0007\n\u0014DiveReadinessResults\u0012!\n\rtimestamp_utc\u0018\u0001 \u0001(\u0007:\n4294967295\u0012\u0012\n\u0005score\u0018\u0002 \u0001(\r:\u0003255\u0012\u001a\n\u000ffeedback_phrase\u0018\u0003 \u0001(\r:\u00010\u0012\u0019\n\u000eclassification\u0018\u0004 \u0001(\r:\u00010\u0012&\n\u001bclassification_factor_sleep\u0018\u0005 \u0001(\r:\u00010\u0012.\n#classification_factor_sleep_history\u0018\u0006 \u0001(\r:\u00010\u0012-\n\"classification_factor_body_battery\u0018\u0007 \u0001(\r:\u00010\u0012)\n\u001eclassification_factor_training\u0018\b \u0001(\r:\u00010\u0012.\n#classification_factor_recovery_time\u0018\t \u0001(\r:\u00010\u0012-\n\"classification_factor_dive_history\u0018\n \u0001(\r:\u00010\u0012'\n\u001cclassification_factor_jetlag\u0018\u000b \u0001(\r:\u00010\u0012\u001a\n\u000bdcs_warning\u0018\f \u0001(\b:\u0005false\u0012\u001b\n\rno_sleep_data\u0018\r \u0001(\b:\u0004true\u0012$\n\u0016no_recent_dive_history\u0018\u000e \u0001(\b:\u0004true\u0012%\n\u0016classification_blocked\u0018\u000f \u0001(\b:\u0005false\u0012#\n\u0014residual_tissue_load\u0018\u0010 \u0001(\b:\u0005false\u0012 \n\u0011recent_gauge_dive\u0018\u0011 \u0001(\b:\u0005false\u0012,\n!classification_factor_recent_dive\u0018\u0012 \u0001(\r:\u00010\u0012\u0018\n\u000bsleep_score\u0018e \u0001(\r:\u0003255\u0012\u0018\n\rsleep_quality\u0018f \u0001(\r:\u00010\u0012 \n\u0015sleep_history_quality\u0018g \u0001(\r:\u00010\u0012\u0019\n\fbody_battery\u0018h \u0001(\r:\u0003255\u0012\u001a\n\u000ftraining_status\u0018i \u0001(\r:\u00010\u0012\u001c\n\u0011recovery_time_min\u0018j \u0001(\r:\u00010\u0012\u001a\n\u000fjetlag_severity\u0018k \u0001(\r:\u00010\u0012\u000e\n\u0003cns\u0018l \u0001(\r:\u00010\u0012\u000f\n\u0004otus\u0018m \u0001(\r:\u00010\u0012+\n\u0017last_dive_timestamp_utc\u0018n \u0001(\r:\n4294967295\"\u00e6\u0001\n DiveReadinessChangedNotification\u0012D\n\u0016dive_readiness_results\u0018\u0001 \u0001(\u000b2$.GDI.Proto.Dive.DiveReadinessResults2|\n\u0016dive_readiness_changed\u0012).GDI.Proto.EventSharing.AlertNotification\u0018\u00f2\u0007 \u0001(\u000b20.GDI.Proto.Dive.DiveReadinessChangedNotificationB'\n\u001acom.garmin.proto.generatedB\u0007GDIDiveH\u0003"}, new Descriptors.FileDescriptor[]{GDIEventSharingProto.getDescriptor()});
    private static final Descriptors.Descriptor internal_static_GDI_Proto_Dive_DiveService_descriptor = getDescriptor().getMessageTypes().get(0);
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_GDI_Proto_Dive_DiveService_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_GDI_Proto_Dive_DiveService_descriptor, new String[0]);
    private static final Descriptors.Descriptor internal_static_GDI_Proto_Dive_DiveReadinessResults_descriptor = getDescriptor().getMessageTypes().get(1);
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_GDI_Proto_Dive_DiveReadinessResults_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_GDI_Proto_Dive_DiveReadinessResults_descriptor, new String[]{"TimestampUtc", "Score", "FeedbackPhrase", "Classification", "ClassificationFactorSleep", "ClassificationFactorSleepHistory", "ClassificationFactorBodyBattery", "ClassificationFactorTraining", "ClassificationFactorRecoveryTime", "ClassificationFactorDiveHistory", "ClassificationFactorJetlag", "DcsWarning", "NoSleepData", "NoRecentDiveHistory", "ClassificationBlocked", "ResidualTissueLoad", "RecentGaugeDive", "ClassificationFactorRecentDive", "SleepScore", "SleepQuality", "SleepHistoryQuality", "BodyBattery", "TrainingStatus", "RecoveryTimeMin", "JetlagSeverity", "Cns", "Otus", "LastDiveTimestampUtc"});
    private static final Descriptors.Descriptor internal_static_GDI_Proto_Dive_DiveReadinessChangedNotification_descriptor = getDescriptor().getMessageTypes().get(2);
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_GDI_Proto_Dive_DiveReadinessChangedNotification_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_GDI_Proto_Dive_DiveReadinessChangedNotification_descriptor, new String[]{"DiveReadinessResults"});

    static {
        GDIEventSharingProto.getDescriptor();
    }

    public interface DiveReadinessChangedNotificationOrBuilder extends MessageOrBuilder {
        DiveReadinessResults getDiveReadinessResults();

        DiveReadinessResultsOrBuilder getDiveReadinessResultsOrBuilder();

        boolean hasDiveReadinessResults();
    }

    public interface DiveReadinessResultsOrBuilder extends MessageOrBuilder {
        int getBodyBattery();

        int getClassification();

        boolean getClassificationBlocked();

        int getClassificationFactorBodyBattery();

        int getClassificationFactorDiveHistory();

        int getClassificationFactorJetlag();

        int getClassificationFactorRecentDive();

        int getClassificationFactorRecoveryTime();

        int getClassificationFactorSleep();

        int getClassificationFactorSleepHistory();

        int getClassificationFactorTraining();

        int getCns();

        boolean getDcsWarning();

        int getFeedbackPhrase();

        int getJetlagSeverity();

        int getLastDiveTimestampUtc();

        boolean getNoRecentDiveHistory();

        boolean getNoSleepData();

        int getOtus();

        boolean getRecentGaugeDive();

        int getRecoveryTimeMin();

        boolean getResidualTissueLoad();

        int getScore();

        int getSleepHistoryQuality();

        int getSleepQuality();

        int getSleepScore();

        int getTimestampUtc();

        int getTrainingStatus();

        boolean hasBodyBattery();

        boolean hasClassification();

        boolean hasClassificationBlocked();

        boolean hasClassificationFactorBodyBattery();

        boolean hasClassificationFactorDiveHistory();

        boolean hasClassificationFactorJetlag();

        boolean hasClassificationFactorRecentDive();

        boolean hasClassificationFactorRecoveryTime();

        boolean hasClassificationFactorSleep();

        boolean hasClassificationFactorSleepHistory();

        boolean hasClassificationFactorTraining();

        boolean hasCns();

        boolean hasDcsWarning();

        boolean hasFeedbackPhrase();

        boolean hasJetlagSeverity();

        boolean hasLastDiveTimestampUtc();

        boolean hasNoRecentDiveHistory();

        boolean hasNoSleepData();

        boolean hasOtus();

        boolean hasRecentGaugeDive();

        boolean hasRecoveryTimeMin();

        boolean hasResidualTissueLoad();

        boolean hasScore();

        boolean hasSleepHistoryQuality();

        boolean hasSleepQuality();

        boolean hasSleepScore();

        boolean hasTimestampUtc();

        boolean hasTrainingStatus();
    }

    public interface DiveServiceOrBuilder extends MessageOrBuilder {
    }

    private GDIDive() {
    }

    public static void registerAllExtensions(ExtensionRegistryLite registry) {
        registry.add(DiveReadinessChangedNotification.diveReadinessChanged);
    }

    public static void registerAllExtensions(ExtensionRegistry registry) {
        registerAllExtensions((ExtensionRegistryLite) registry);
    }

    static Descriptors.Descriptor getDiveReadinessChangedNotificationDescriptor() {
        return internal_static_GDI_Proto_Dive_DiveReadinessChangedNotification_descriptor;
    }

    static GeneratedMessageV3.FieldAccessorTable getDiveReadinessChangedNotificationFieldAccessorTable() {
        return internal_static_GDI_Proto_Dive_DiveReadinessChangedNotification_fieldAccessorTable;
    }

    static Descriptors.Descriptor getDiveReadinessResultsDescriptor() {
        return internal_static_GDI_Proto_Dive_DiveReadinessResults_descriptor;
    }

    static GeneratedMessageV3.FieldAccessorTable getDiveReadinessResultsFieldAccessorTable() {
        return internal_static_GDI_Proto_Dive_DiveReadinessResults_fieldAccessorTable;
    }

    static Descriptors.Descriptor getDiveServiceDescriptor() {
        return internal_static_GDI_Proto_Dive_DiveService_descriptor;
    }

    static GeneratedMessageV3.FieldAccessorTable getDiveServiceFieldAccessorTable() {
        return internal_static_GDI_Proto_Dive_DiveService_fieldAccessorTable;
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    public static final class DiveReadinessResults extends GeneratedMessageV3 implements DiveReadinessResultsOrBuilder {
        public static final int BODY_BATTERY_FIELD_NUMBER = 104;
        public static final int CLASSIFICATION_BLOCKED_FIELD_NUMBER = 15;
        public static final int CLASSIFICATION_FACTOR_BODY_BATTERY_FIELD_NUMBER = 7;
        public static final int CLASSIFICATION_FACTOR_DIVE_HISTORY_FIELD_NUMBER = 10;
        public static final int CLASSIFICATION_FACTOR_JETLAG_FIELD_NUMBER = 11;
        public static final int CLASSIFICATION_FACTOR_RECENT_DIVE_FIELD_NUMBER = 18;
        public static final int CLASSIFICATION_FACTOR_RECOVERY_TIME_FIELD_NUMBER = 9;
        public static final int CLASSIFICATION_FACTOR_SLEEP_FIELD_NUMBER = 5;
        public static final int CLASSIFICATION_FACTOR_SLEEP_HISTORY_FIELD_NUMBER = 6;
        public static final int CLASSIFICATION_FACTOR_TRAINING_FIELD_NUMBER = 8;
        public static final int CLASSIFICATION_FIELD_NUMBER = 4;
        public static final int CNS_FIELD_NUMBER = 108;
        public static final int DCS_WARNING_FIELD_NUMBER = 12;
        public static final int FEEDBACK_PHRASE_FIELD_NUMBER = 3;
        public static final int JETLAG_SEVERITY_FIELD_NUMBER = 107;
        public static final int LAST_DIVE_TIMESTAMP_UTC_FIELD_NUMBER = 110;
        public static final int NO_RECENT_DIVE_HISTORY_FIELD_NUMBER = 14;
        public static final int NO_SLEEP_DATA_FIELD_NUMBER = 13;
        public static final int OTUS_FIELD_NUMBER = 109;
        public static final int RECENT_GAUGE_DIVE_FIELD_NUMBER = 17;
        public static final int RECOVERY_TIME_MIN_FIELD_NUMBER = 106;
        public static final int RESIDUAL_TISSUE_LOAD_FIELD_NUMBER = 16;
        public static final int SCORE_FIELD_NUMBER = 2;
        public static final int SLEEP_HISTORY_QUALITY_FIELD_NUMBER = 103;
        public static final int SLEEP_QUALITY_FIELD_NUMBER = 102;
        public static final int SLEEP_SCORE_FIELD_NUMBER = 101;
        public static final int TIMESTAMP_UTC_FIELD_NUMBER = 1;
        public static final int TRAINING_STATUS_FIELD_NUMBER = 105;
        private static final long serialVersionUID = 0;
        private static final DiveReadinessResults DEFAULT_INSTANCE = new DiveReadinessResults();
        @Deprecated
        public static final Parser<DiveReadinessResults> PARSER = new AbstractParser<DiveReadinessResults>() {
            @Override
            public DiveReadinessResults parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new DiveReadinessResults(input, extensionRegistry);
            }
        };
        private byte memoizedIsInitialized;
        private int timestampUtc_;
        private int score_;
        private boolean noSleepData_;
        private boolean noRecentDiveHistory_;
        private int sleepScore_;
        private int bodyBattery_;
        private int lastDiveTimestampUtc_;
        private int bitField0_;
        private int otus_;
        private int cns_;
        private int jetlagSeverity_;
        private int recoveryTimeMin_;
        private int trainingStatus_;
        private int sleepHistoryQuality_;
        private int sleepQuality_;
        private int classificationFactorRecentDive_;
        private boolean recentGaugeDive_;
        private boolean residualTissueLoad_;
        private boolean classificationBlocked_;
        private boolean dcsWarning_;
        private int classificationFactorJetlag_;
        private int classificationFactorDiveHistory_;
        private int classificationFactorRecoveryTime_;
        private int classificationFactorTraining_;
        private int classificationFactorBodyBattery_;
        private int classificationFactorSleepHistory_;
        private int classificationFactorSleep_;
        private int classification_;
        private int feedbackPhrase_;

        private DiveReadinessResults(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
        }

        private DiveReadinessResults() {
            this.memoizedIsInitialized = -1;
            this.timestampUtc_ = -1;
            this.score_ = 255;
            this.noSleepData_ = true;
            this.noRecentDiveHistory_ = true;
            this.sleepScore_ = 255;
            this.bodyBattery_ = 255;
            this.lastDiveTimestampUtc_ = -1;
        }

        @Override
        protected Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unusedPrivateParameter) {
            return new DiveReadinessResults();
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        private DiveReadinessResults(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            boolean done = false;
            try {
                while (!done) {
                    int tag = input.readTag();
                    if (tag == 0) {
                        done = true;
                    } else if (tag == 13) {
                        this.bitField0_ |= 1;
                        this.timestampUtc_ = input.readFixed32();
                    } else if (tag == 16) {
                        this.bitField0_ |= 2;
                        this.score_ = input.readUInt32();
                    } else if (tag == 24) {
                        this.bitField0_ |= 4;
                        this.feedbackPhrase_ = input.readUInt32();
                    } else if (tag == 32) {
                        this.bitField0_ |= 8;
                        this.classification_ = input.readUInt32();
                    } else if (tag == 40) {
                        this.bitField0_ |= 16;
                        this.classificationFactorSleep_ = input.readUInt32();
                    } else if (tag == 48) {
                        this.bitField0_ |= 32;
                        this.classificationFactorSleepHistory_ = input.readUInt32();
                    } else if (tag == 56) {
                        this.bitField0_ |= 64;
                        this.classificationFactorBodyBattery_ = input.readUInt32();
                    } else if (tag == 64) {
                        this.bitField0_ |= 128;
                        this.classificationFactorTraining_ = input.readUInt32();
                    } else if (tag == 72) {
                        this.bitField0_ |= 256;
                        this.classificationFactorRecoveryTime_ = input.readUInt32();
                    } else if (tag == 80) {
                        this.bitField0_ |= 512;
                        this.classificationFactorDiveHistory_ = input.readUInt32();
                    } else if (tag == 88) {
                        this.bitField0_ |= 1024;
                        this.classificationFactorJetlag_ = input.readUInt32();
                    } else if (tag == 96) {
                        this.bitField0_ |= 2048;
                        this.dcsWarning_ = input.readBool();
                    } else if (tag == 104) {
                        this.bitField0_ |= 4096;
                        this.noSleepData_ = input.readBool();
                    } else if (tag == 112) {
                        this.bitField0_ |= 8192;
                        this.noRecentDiveHistory_ = input.readBool();
                    } else if (tag == 120) {
                        this.bitField0_ |= 16384;
                        this.classificationBlocked_ = input.readBool();
                    } else if (tag == 128) {
                        this.bitField0_ |= 32768;
                        this.residualTissueLoad_ = input.readBool();
                    } else if (tag == 136) {
                        this.bitField0_ |= 65536;
                        this.recentGaugeDive_ = input.readBool();
                    } else if (tag == 144) {
                        this.bitField0_ |= 131072;
                        this.classificationFactorRecentDive_ = input.readUInt32();
                    } else if (tag == 808) {
                        this.bitField0_ |= 262144;
                        this.sleepScore_ = input.readUInt32();
                    } else if (tag == 816) {
                        this.bitField0_ |= 524288;
                        this.sleepQuality_ = input.readUInt32();
                    } else if (tag == 824) {
                        this.bitField0_ |= 1048576;
                        this.sleepHistoryQuality_ = input.readUInt32();
                    } else if (tag == 832) {
                        this.bitField0_ |= 2097152;
                        this.bodyBattery_ = input.readUInt32();
                    } else if (tag == 840) {
                        this.bitField0_ |= 4194304;
                        this.trainingStatus_ = input.readUInt32();
                    } else if (tag == 848) {
                        this.bitField0_ |= 8388608;
                        this.recoveryTimeMin_ = input.readUInt32();
                    } else if (tag == 856) {
                        this.bitField0_ |= 16777216;
                        this.jetlagSeverity_ = input.readUInt32();
                    } else if (tag == 864) {
                        this.bitField0_ |= 33554432;
                        this.cns_ = input.readUInt32();
                    } else if (tag == 872) {
                        this.bitField0_ |= 67108864;
                        this.otus_ = input.readUInt32();
                    } else if (tag == 880) {
                        this.bitField0_ |= 134217728;
                        this.lastDiveTimestampUtc_ = input.readUInt32();
                    } else if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                        done = true;
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e2) {
                throw new InvalidProtocolBufferException(e2).setUnfinishedMessage(this);
            } finally {
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return GDIDive.getDiveReadinessResultsDescriptor();
        }

        @Override
        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return GDIDive.getDiveReadinessResultsFieldAccessorTable().ensureFieldAccessorsInitialized(DiveReadinessResults.class, Builder.class);
        }

        @Override
        public boolean hasTimestampUtc() {
            return (this.bitField0_ & 1) != 0;
        }

        @Override // com.garmin.proto.generated.GDIDive.DiveReadinessResultsOrBuilder
        public int getTimestampUtc() {
            return this.timestampUtc_;
        }

        @Override
        public boolean hasScore() {
            return (this.bitField0_ & 2) != 0;
        }

        @Override // com.garmin.proto.generated.GDIDive.DiveReadinessResultsOrBuilder
        public int getScore() {
            return this.score_;
        }

        @Override
        public boolean hasFeedbackPhrase() {
            return (this.bitField0_ & 4) != 0;
        }

        @Override // com.garmin.proto.generated.GDIDive.DiveReadinessResultsOrBuilder
        public int getFeedbackPhrase() {
            return this.feedbackPhrase_;
        }

        @Override
        public boolean hasClassification() {
            return (this.bitField0_ & 8) != 0;
        }

        @Override // com.garmin.proto.generated.GDIDive.DiveReadinessResultsOrBuilder
        public int getClassification() {
            return this.classification_;
        }

        @Override
        public boolean hasClassificationFactorSleep() {
            return (this.bitField0_ & 16) != 0;
        }

        @Override // com.garmin.proto.generated.GDIDive.DiveReadinessResultsOrBuilder
        public int getClassificationFactorSleep() {
            return this.classificationFactorSleep_;
        }

        @Override
        public boolean hasClassificationFactorSleepHistory() {
            return (this.bitField0_ & 32) != 0;
        }

        @Override // com.garmin.proto.generated.GDIDive.DiveReadinessResultsOrBuilder
        public int getClassificationFactorSleepHistory() {
            return this.classificationFactorSleepHistory_;
        }

        @Override
        public boolean hasClassificationFactorBodyBattery() {
            return (this.bitField0_ & 64) != 0;
        }

        @Override // com.garmin.proto.generated.GDIDive.DiveReadinessResultsOrBuilder
        public int getClassificationFactorBodyBattery() {
            return this.classificationFactorBodyBattery_;
        }

        @Override
        public boolean hasClassificationFactorTraining() {
            return (this.bitField0_ & 128) != 0;
        }

        @Override // com.garmin.proto.generated.GDIDive.DiveReadinessResultsOrBuilder
        public int getClassificationFactorTraining() {
            return this.classificationFactorTraining_;
        }

        @Override
        public boolean hasClassificationFactorRecoveryTime() {
            return (this.bitField0_ & 256) != 0;
        }

        @Override // com.garmin.proto.generated.GDIDive.DiveReadinessResultsOrBuilder
        public int getClassificationFactorRecoveryTime() {
            return this.classificationFactorRecoveryTime_;
        }

        @Override
        public boolean hasClassificationFactorDiveHistory() {
            return (this.bitField0_ & 512) != 0;
        }

        @Override // com.garmin.proto.generated.GDIDive.DiveReadinessResultsOrBuilder
        public int getClassificationFactorDiveHistory() {
            return this.classificationFactorDiveHistory_;
        }

        @Override
        public boolean hasClassificationFactorJetlag() {
            return (this.bitField0_ & 1024) != 0;
        }

        @Override // com.garmin.proto.generated.GDIDive.DiveReadinessResultsOrBuilder
        public int getClassificationFactorJetlag() {
            return this.classificationFactorJetlag_;
        }

        @Override
        public boolean hasDcsWarning() {
            return (this.bitField0_ & 2048) != 0;
        }

        @Override // com.garmin.proto.generated.GDIDive.DiveReadinessResultsOrBuilder
        public boolean getDcsWarning() {
            return this.dcsWarning_;
        }

        @Override
        public boolean hasNoSleepData() {
            return (this.bitField0_ & 4096) != 0;
        }

        @Override // com.garmin.proto.generated.GDIDive.DiveReadinessResultsOrBuilder
        public boolean getNoSleepData() {
            return this.noSleepData_;
        }

        @Override
        public boolean hasNoRecentDiveHistory() {
            return (this.bitField0_ & 8192) != 0;
        }

        @Override // com.garmin.proto.generated.GDIDive.DiveReadinessResultsOrBuilder
        public boolean getNoRecentDiveHistory() {
            return this.noRecentDiveHistory_;
        }

        @Override
        public boolean hasClassificationBlocked() {
            return (this.bitField0_ & 16384) != 0;
        }

        @Override // com.garmin.proto.generated.GDIDive.DiveReadinessResultsOrBuilder
        public boolean getClassificationBlocked() {
            return this.classificationBlocked_;
        }

        @Override
        public boolean hasResidualTissueLoad() {
            return (this.bitField0_ & 32768) != 0;
        }

        @Override // com.garmin.proto.generated.GDIDive.DiveReadinessResultsOrBuilder
        public boolean getResidualTissueLoad() {
            return this.residualTissueLoad_;
        }

        @Override
        public boolean hasRecentGaugeDive() {
            return (this.bitField0_ & 65536) != 0;
        }

        @Override // com.garmin.proto.generated.GDIDive.DiveReadinessResultsOrBuilder
        public boolean getRecentGaugeDive() {
            return this.recentGaugeDive_;
        }

        @Override
        public boolean hasClassificationFactorRecentDive() {
            return (this.bitField0_ & 131072) != 0;
        }

        @Override // com.garmin.proto.generated.GDIDive.DiveReadinessResultsOrBuilder
        public int getClassificationFactorRecentDive() {
            return this.classificationFactorRecentDive_;
        }

        @Override
        public boolean hasSleepScore() {
            return (this.bitField0_ & 262144) != 0;
        }

        @Override // com.garmin.proto.generated.GDIDive.DiveReadinessResultsOrBuilder
        public int getSleepScore() {
            return this.sleepScore_;
        }

        @Override
        public boolean hasSleepQuality() {
            return (this.bitField0_ & 524288) != 0;
        }

        @Override // com.garmin.proto.generated.GDIDive.DiveReadinessResultsOrBuilder
        public int getSleepQuality() {
            return this.sleepQuality_;
        }

        @Override
        public boolean hasSleepHistoryQuality() {
            return (this.bitField0_ & 1048576) != 0;
        }

        @Override // com.garmin.proto.generated.GDIDive.DiveReadinessResultsOrBuilder
        public int getSleepHistoryQuality() {
            return this.sleepHistoryQuality_;
        }

        @Override
        public boolean hasBodyBattery() {
            return (this.bitField0_ & 2097152) != 0;
        }

        @Override // com.garmin.proto.generated.GDIDive.DiveReadinessResultsOrBuilder
        public int getBodyBattery() {
            return this.bodyBattery_;
        }

        @Override
        public boolean hasTrainingStatus() {
            return (this.bitField0_ & 4194304) != 0;
        }

        @Override // com.garmin.proto.generated.GDIDive.DiveReadinessResultsOrBuilder
        public int getTrainingStatus() {
            return this.trainingStatus_;
        }

        @Override
        public boolean hasRecoveryTimeMin() {
            return (this.bitField0_ & 8388608) != 0;
        }

        @Override // com.garmin.proto.generated.GDIDive.DiveReadinessResultsOrBuilder
        public int getRecoveryTimeMin() {
            return this.recoveryTimeMin_;
        }

        @Override
        public boolean hasJetlagSeverity() {
            return (this.bitField0_ & 16777216) != 0;
        }

        @Override // com.garmin.proto.generated.GDIDive.DiveReadinessResultsOrBuilder
        public int getJetlagSeverity() {
            return this.jetlagSeverity_;
        }

        @Override
        public boolean hasCns() {
            return (this.bitField0_ & 33554432) != 0;
        }

        @Override // com.garmin.proto.generated.GDIDive.DiveReadinessResultsOrBuilder
        public int getCns() {
            return this.cns_;
        }

        @Override
        public boolean hasOtus() {
            return (this.bitField0_ & 67108864) != 0;
        }

        @Override // com.garmin.proto.generated.GDIDive.DiveReadinessResultsOrBuilder
        public int getOtus() {
            return this.otus_;
        }

        @Override
        public boolean hasLastDiveTimestampUtc() {
            return (this.bitField0_ & 134217728) != 0;
        }

        @Override // com.garmin.proto.generated.GDIDive.DiveReadinessResultsOrBuilder
        public int getLastDiveTimestampUtc() {
            return this.lastDiveTimestampUtc_;
        }

        @Override
        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            if ((this.bitField0_ & 1) != 0) {
                output.writeFixed32(1, this.timestampUtc_);
            }
            if ((this.bitField0_ & 2) != 0) {
                output.writeUInt32(2, this.score_);
            }
            if ((this.bitField0_ & 4) != 0) {
                output.writeUInt32(3, this.feedbackPhrase_);
            }
            if ((this.bitField0_ & 8) != 0) {
                output.writeUInt32(4, this.classification_);
            }
            if ((this.bitField0_ & 16) != 0) {
                output.writeUInt32(5, this.classificationFactorSleep_);
            }
            if ((this.bitField0_ & 32) != 0) {
                output.writeUInt32(6, this.classificationFactorSleepHistory_);
            }
            if ((this.bitField0_ & 64) != 0) {
                output.writeUInt32(7, this.classificationFactorBodyBattery_);
            }
            if ((this.bitField0_ & 128) != 0) {
                output.writeUInt32(8, this.classificationFactorTraining_);
            }
            if ((this.bitField0_ & 256) != 0) {
                output.writeUInt32(9, this.classificationFactorRecoveryTime_);
            }
            if ((this.bitField0_ & 512) != 0) {
                output.writeUInt32(10, this.classificationFactorDiveHistory_);
            }
            if ((this.bitField0_ & 1024) != 0) {
                output.writeUInt32(11, this.classificationFactorJetlag_);
            }
            if ((this.bitField0_ & 2048) != 0) {
                output.writeBool(12, this.dcsWarning_);
            }
            if ((this.bitField0_ & 4096) != 0) {
                output.writeBool(13, this.noSleepData_);
            }
            if ((this.bitField0_ & 8192) != 0) {
                output.writeBool(14, this.noRecentDiveHistory_);
            }
            if ((this.bitField0_ & 16384) != 0) {
                output.writeBool(15, this.classificationBlocked_);
            }
            if ((this.bitField0_ & 32768) != 0) {
                output.writeBool(16, this.residualTissueLoad_);
            }
            if ((this.bitField0_ & 65536) != 0) {
                output.writeBool(17, this.recentGaugeDive_);
            }
            if ((this.bitField0_ & 131072) != 0) {
                output.writeUInt32(18, this.classificationFactorRecentDive_);
            }
            if ((this.bitField0_ & 262144) != 0) {
                output.writeUInt32(101, this.sleepScore_);
            }
            if ((this.bitField0_ & 524288) != 0) {
                output.writeUInt32(102, this.sleepQuality_);
            }
            if ((this.bitField0_ & 1048576) != 0) {
                output.writeUInt32(103, this.sleepHistoryQuality_);
            }
            if ((this.bitField0_ & 2097152) != 0) {
                output.writeUInt32(104, this.bodyBattery_);
            }
            if ((this.bitField0_ & 4194304) != 0) {
                output.writeUInt32(105, this.trainingStatus_);
            }
            if ((this.bitField0_ & 8388608) != 0) {
                output.writeUInt32(106, this.recoveryTimeMin_);
            }
            if ((this.bitField0_ & 16777216) != 0) {
                output.writeUInt32(107, this.jetlagSeverity_);
            }
            if ((this.bitField0_ & 33554432) != 0) {
                output.writeUInt32(108, this.cns_);
            }
            if ((this.bitField0_ & 67108864) != 0) {
                output.writeUInt32(109, this.otus_);
            }
            if ((this.bitField0_ & 134217728) != 0) {
                output.writeUInt32(110, this.lastDiveTimestampUtc_);
            }
            this.unknownFields.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            }
            int size2 = 0;
            if ((this.bitField0_ & 1) != 0) {
                size2 = 0 + CodedOutputStream.computeFixed32Size(1, this.timestampUtc_);
            }
            if ((this.bitField0_ & 2) != 0) {
                size2 += CodedOutputStream.computeUInt32Size(2, this.score_);
            }
            if ((this.bitField0_ & 4) != 0) {
                size2 += CodedOutputStream.computeUInt32Size(3, this.feedbackPhrase_);
            }
            if ((this.bitField0_ & 8) != 0) {
                size2 += CodedOutputStream.computeUInt32Size(4, this.classification_);
            }
            if ((this.bitField0_ & 16) != 0) {
                size2 += CodedOutputStream.computeUInt32Size(5, this.classificationFactorSleep_);
            }
            if ((this.bitField0_ & 32) != 0) {
                size2 += CodedOutputStream.computeUInt32Size(6, this.classificationFactorSleepHistory_);
            }
            if ((this.bitField0_ & 64) != 0) {
                size2 += CodedOutputStream.computeUInt32Size(7, this.classificationFactorBodyBattery_);
            }
            if ((this.bitField0_ & 128) != 0) {
                size2 += CodedOutputStream.computeUInt32Size(8, this.classificationFactorTraining_);
            }
            if ((this.bitField0_ & 256) != 0) {
                size2 += CodedOutputStream.computeUInt32Size(9, this.classificationFactorRecoveryTime_);
            }
            if ((this.bitField0_ & 512) != 0) {
                size2 += CodedOutputStream.computeUInt32Size(10, this.classificationFactorDiveHistory_);
            }
            if ((this.bitField0_ & 1024) != 0) {
                size2 += CodedOutputStream.computeUInt32Size(11, this.classificationFactorJetlag_);
            }
            if ((this.bitField0_ & 2048) != 0) {
                size2 += CodedOutputStream.computeBoolSize(12, this.dcsWarning_);
            }
            if ((this.bitField0_ & 4096) != 0) {
                size2 += CodedOutputStream.computeBoolSize(13, this.noSleepData_);
            }
            if ((this.bitField0_ & 8192) != 0) {
                size2 += CodedOutputStream.computeBoolSize(14, this.noRecentDiveHistory_);
            }
            if ((this.bitField0_ & 16384) != 0) {
                size2 += CodedOutputStream.computeBoolSize(15, this.classificationBlocked_);
            }
            if ((this.bitField0_ & 32768) != 0) {
                size2 += CodedOutputStream.computeBoolSize(16, this.residualTissueLoad_);
            }
            if ((this.bitField0_ & 65536) != 0) {
                size2 += CodedOutputStream.computeBoolSize(17, this.recentGaugeDive_);
            }
            if ((this.bitField0_ & 131072) != 0) {
                size2 += CodedOutputStream.computeUInt32Size(18, this.classificationFactorRecentDive_);
            }
            if ((this.bitField0_ & 262144) != 0) {
                size2 += CodedOutputStream.computeUInt32Size(101, this.sleepScore_);
            }
            if ((this.bitField0_ & 524288) != 0) {
                size2 += CodedOutputStream.computeUInt32Size(102, this.sleepQuality_);
            }
            if ((this.bitField0_ & 1048576) != 0) {
                size2 += CodedOutputStream.computeUInt32Size(103, this.sleepHistoryQuality_);
            }
            if ((this.bitField0_ & 2097152) != 0) {
                size2 += CodedOutputStream.computeUInt32Size(104, this.bodyBattery_);
            }
            if ((this.bitField0_ & 4194304) != 0) {
                size2 += CodedOutputStream.computeUInt32Size(105, this.trainingStatus_);
            }
            if ((this.bitField0_ & 8388608) != 0) {
                size2 += CodedOutputStream.computeUInt32Size(106, this.recoveryTimeMin_);
            }
            if ((this.bitField0_ & 16777216) != 0) {
                size2 += CodedOutputStream.computeUInt32Size(107, this.jetlagSeverity_);
            }
            if ((this.bitField0_ & 33554432) != 0) {
                size2 += CodedOutputStream.computeUInt32Size(108, this.cns_);
            }
            if ((this.bitField0_ & 67108864) != 0) {
                size2 += CodedOutputStream.computeUInt32Size(109, this.otus_);
            }
            if ((this.bitField0_ & 134217728) != 0) {
                size2 += CodedOutputStream.computeUInt32Size(110, this.lastDiveTimestampUtc_);
            }
            this.memoizedSize = this.unknownFields.getSerializedSize() + size2;
            return this.memoizedSize;
        }

        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof DiveReadinessResults)) {
                return super.equals(obj);
            }
            DiveReadinessResults other = (DiveReadinessResults) obj;
            if (hasTimestampUtc() != other.hasTimestampUtc()) {
                return false;
            }
            if ((hasTimestampUtc() && getTimestampUtc() != other.getTimestampUtc()) || hasScore() != other.hasScore()) {
                return false;
            }
            if ((hasScore() && getScore() != other.getScore()) || hasFeedbackPhrase() != other.hasFeedbackPhrase()) {
                return false;
            }
            if ((hasFeedbackPhrase() && getFeedbackPhrase() != other.getFeedbackPhrase()) || hasClassification() != other.hasClassification()) {
                return false;
            }
            if ((hasClassification() && getClassification() != other.getClassification()) || hasClassificationFactorSleep() != other.hasClassificationFactorSleep()) {
                return false;
            }
            if ((hasClassificationFactorSleep() && getClassificationFactorSleep() != other.getClassificationFactorSleep()) || hasClassificationFactorSleepHistory() != other.hasClassificationFactorSleepHistory()) {
                return false;
            }
            if ((hasClassificationFactorSleepHistory() && getClassificationFactorSleepHistory() != other.getClassificationFactorSleepHistory()) || hasClassificationFactorBodyBattery() != other.hasClassificationFactorBodyBattery()) {
                return false;
            }
            if ((hasClassificationFactorBodyBattery() && getClassificationFactorBodyBattery() != other.getClassificationFactorBodyBattery()) || hasClassificationFactorTraining() != other.hasClassificationFactorTraining()) {
                return false;
            }
            if ((hasClassificationFactorTraining() && getClassificationFactorTraining() != other.getClassificationFactorTraining()) || hasClassificationFactorRecoveryTime() != other.hasClassificationFactorRecoveryTime()) {
                return false;
            }
            if ((hasClassificationFactorRecoveryTime() && getClassificationFactorRecoveryTime() != other.getClassificationFactorRecoveryTime()) || hasClassificationFactorDiveHistory() != other.hasClassificationFactorDiveHistory()) {
                return false;
            }
            if ((hasClassificationFactorDiveHistory() && getClassificationFactorDiveHistory() != other.getClassificationFactorDiveHistory()) || hasClassificationFactorJetlag() != other.hasClassificationFactorJetlag()) {
                return false;
            }
            if ((hasClassificationFactorJetlag() && getClassificationFactorJetlag() != other.getClassificationFactorJetlag()) || hasDcsWarning() != other.hasDcsWarning()) {
                return false;
            }
            if ((hasDcsWarning() && getDcsWarning() != other.getDcsWarning()) || hasNoSleepData() != other.hasNoSleepData()) {
                return false;
            }
            if ((hasNoSleepData() && getNoSleepData() != other.getNoSleepData()) || hasNoRecentDiveHistory() != other.hasNoRecentDiveHistory()) {
                return false;
            }
            if ((hasNoRecentDiveHistory() && getNoRecentDiveHistory() != other.getNoRecentDiveHistory()) || hasClassificationBlocked() != other.hasClassificationBlocked()) {
                return false;
            }
            if ((hasClassificationBlocked() && getClassificationBlocked() != other.getClassificationBlocked()) || hasResidualTissueLoad() != other.hasResidualTissueLoad()) {
                return false;
            }
            if ((hasResidualTissueLoad() && getResidualTissueLoad() != other.getResidualTissueLoad()) || hasRecentGaugeDive() != other.hasRecentGaugeDive()) {
                return false;
            }
            if ((hasRecentGaugeDive() && getRecentGaugeDive() != other.getRecentGaugeDive()) || hasClassificationFactorRecentDive() != other.hasClassificationFactorRecentDive()) {
                return false;
            }
            if ((hasClassificationFactorRecentDive() && getClassificationFactorRecentDive() != other.getClassificationFactorRecentDive()) || hasSleepScore() != other.hasSleepScore()) {
                return false;
            }
            if ((hasSleepScore() && getSleepScore() != other.getSleepScore()) || hasSleepQuality() != other.hasSleepQuality()) {
                return false;
            }
            if ((hasSleepQuality() && getSleepQuality() != other.getSleepQuality()) || hasSleepHistoryQuality() != other.hasSleepHistoryQuality()) {
                return false;
            }
            if ((hasSleepHistoryQuality() && getSleepHistoryQuality() != other.getSleepHistoryQuality()) || hasBodyBattery() != other.hasBodyBattery()) {
                return false;
            }
            if ((hasBodyBattery() && getBodyBattery() != other.getBodyBattery()) || hasTrainingStatus() != other.hasTrainingStatus()) {
                return false;
            }
            if ((hasTrainingStatus() && getTrainingStatus() != other.getTrainingStatus()) || hasRecoveryTimeMin() != other.hasRecoveryTimeMin()) {
                return false;
            }
            if ((hasRecoveryTimeMin() && getRecoveryTimeMin() != other.getRecoveryTimeMin()) || hasJetlagSeverity() != other.hasJetlagSeverity()) {
                return false;
            }
            if ((hasJetlagSeverity() && getJetlagSeverity() != other.getJetlagSeverity()) || hasCns() != other.hasCns()) {
                return false;
            }
            if ((hasCns() && getCns() != other.getCns()) || hasOtus() != other.hasOtus()) {
                return false;
            }
            if ((hasOtus() && getOtus() != other.getOtus()) || hasLastDiveTimestampUtc() != other.hasLastDiveTimestampUtc()) {
                return false;
            }
            if ((!hasLastDiveTimestampUtc() || getLastDiveTimestampUtc() == other.getLastDiveTimestampUtc()) && this.unknownFields.equals(other.unknownFields)) {
                return true;
            }
            return false;
        }

        @Override
        public int hashCode() {
            int hash = this.memoizedHashCode;
            if (hash != 0) {
                return hash;
            }
            int hash2 = 779 + getDescriptor().hashCode();
            if (hasTimestampUtc()) {
                hash2 = (((hash2 * 37) + 1) * 53) + getTimestampUtc();
            }
            if (hasScore()) {
                hash2 = (((hash2 * 37) + 2) * 53) + getScore();
            }
            if (hasFeedbackPhrase()) {
                hash2 = (((hash2 * 37) + 3) * 53) + getFeedbackPhrase();
            }
            if (hasClassification()) {
                hash2 = (((hash2 * 37) + 4) * 53) + getClassification();
            }
            if (hasClassificationFactorSleep()) {
                hash2 = (((hash2 * 37) + 5) * 53) + getClassificationFactorSleep();
            }
            if (hasClassificationFactorSleepHistory()) {
                hash2 = (((hash2 * 37) + 6) * 53) + getClassificationFactorSleepHistory();
            }
            if (hasClassificationFactorBodyBattery()) {
                hash2 = (((hash2 * 37) + 7) * 53) + getClassificationFactorBodyBattery();
            }
            if (hasClassificationFactorTraining()) {
                hash2 = (((hash2 * 37) + 8) * 53) + getClassificationFactorTraining();
            }
            if (hasClassificationFactorRecoveryTime()) {
                hash2 = (((hash2 * 37) + 9) * 53) + getClassificationFactorRecoveryTime();
            }
            if (hasClassificationFactorDiveHistory()) {
                hash2 = (((hash2 * 37) + 10) * 53) + getClassificationFactorDiveHistory();
            }
            if (hasClassificationFactorJetlag()) {
                hash2 = (((hash2 * 37) + 11) * 53) + getClassificationFactorJetlag();
            }
            if (hasDcsWarning()) {
                hash2 = (((hash2 * 37) + 12) * 53) + Internal.hashBoolean(getDcsWarning());
            }
            if (hasNoSleepData()) {
                hash2 = (((hash2 * 37) + 13) * 53) + Internal.hashBoolean(getNoSleepData());
            }
            if (hasNoRecentDiveHistory()) {
                hash2 = (((hash2 * 37) + 14) * 53) + Internal.hashBoolean(getNoRecentDiveHistory());
            }
            if (hasClassificationBlocked()) {
                hash2 = (((hash2 * 37) + 15) * 53) + Internal.hashBoolean(getClassificationBlocked());
            }
            if (hasResidualTissueLoad()) {
                hash2 = (((hash2 * 37) + 16) * 53) + Internal.hashBoolean(getResidualTissueLoad());
            }
            if (hasRecentGaugeDive()) {
                hash2 = (((hash2 * 37) + 17) * 53) + Internal.hashBoolean(getRecentGaugeDive());
            }
            if (hasClassificationFactorRecentDive()) {
                hash2 = (((hash2 * 37) + 18) * 53) + getClassificationFactorRecentDive();
            }
            if (hasSleepScore()) {
                hash2 = (((hash2 * 37) + 101) * 53) + getSleepScore();
            }
            if (hasSleepQuality()) {
                hash2 = (((hash2 * 37) + 102) * 53) + getSleepQuality();
            }
            if (hasSleepHistoryQuality()) {
                hash2 = (((hash2 * 37) + 103) * 53) + getSleepHistoryQuality();
            }
            if (hasBodyBattery()) {
                hash2 = (((hash2 * 37) + 104) * 53) + getBodyBattery();
            }
            if (hasTrainingStatus()) {
                hash2 = (((hash2 * 37) + 105) * 53) + getTrainingStatus();
            }
            if (hasRecoveryTimeMin()) {
                hash2 = (((hash2 * 37) + 106) * 53) + getRecoveryTimeMin();
            }
            if (hasJetlagSeverity()) {
                hash2 = (((hash2 * 37) + 107) * 53) + getJetlagSeverity();
            }
            if (hasCns()) {
                hash2 = (((hash2 * 37) + 108) * 53) + getCns();
            }
            if (hasOtus()) {
                hash2 = (((hash2 * 37) + 109) * 53) + getOtus();
            }
            if (hasLastDiveTimestampUtc()) {
                hash2 = (((hash2 * 37) + 110) * 53) + getLastDiveTimestampUtc();
            }
            int hash3 = (hash2 * 29) + this.unknownFields.hashCode();
            this.memoizedHashCode = hash3;
            return hash3;
        }

        public static DiveReadinessResults parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static DiveReadinessResults parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static DiveReadinessResults parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static DiveReadinessResults parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static DiveReadinessResults parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static DiveReadinessResults parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static DiveReadinessResults parseFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static DiveReadinessResults parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static DiveReadinessResults parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static DiveReadinessResults parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static DiveReadinessResults parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static DiveReadinessResults parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(DiveReadinessResults prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        @Override
        public Builder toBuilder() {
            if (this == DEFAULT_INSTANCE) {
                return new Builder();
            }
            return new Builder().mergeFrom(this);
        }

        @Override
        protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            return new Builder(parent);
        }

        public static DiveReadinessResults getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<DiveReadinessResults> parser() {
            return PARSER;
        }

        @Override
        public Parser<DiveReadinessResults> getParserForType() {
            return PARSER;
        }

        @Override
        public DiveReadinessResults getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        static void assignTimestampUtc(DiveReadinessResults x0, int x1) {
            x0.timestampUtc_ = x1;
        }

        static void assignScore(DiveReadinessResults x0, int x1) {
            x0.score_ = x1;
        }

        static void assignFeedbackPhrase(DiveReadinessResults x0, int x1) {
            x0.feedbackPhrase_ = x1;
        }

        static void assignClassification(DiveReadinessResults x0, int x1) {
            x0.classification_ = x1;
        }

        static void assignClassificationFactorSleep(DiveReadinessResults x0, int x1) {
            x0.classificationFactorSleep_ = x1;
        }

        static void assignClassificationFactorSleepHistory(DiveReadinessResults x0, int x1) {
            x0.classificationFactorSleepHistory_ = x1;
        }

        static void assignClassificationFactorBodyBattery(DiveReadinessResults x0, int x1) {
            x0.classificationFactorBodyBattery_ = x1;
        }

        static void assignClassificationFactorTraining(DiveReadinessResults x0, int x1) {
            x0.classificationFactorTraining_ = x1;
        }

        static void assignClassificationFactorRecoveryTime(DiveReadinessResults x0, int x1) {
            x0.classificationFactorRecoveryTime_ = x1;
        }

        static void assignClassificationFactorDiveHistory(DiveReadinessResults x0, int x1) {
            x0.classificationFactorDiveHistory_ = x1;
        }

        static void assignClassificationFactorJetlag(DiveReadinessResults x0, int x1) {
            x0.classificationFactorJetlag_ = x1;
        }

        static void assignDcsWarning(DiveReadinessResults x0, boolean x1) {
            x0.dcsWarning_ = x1;
        }

        static void assignNoSleepData(DiveReadinessResults x0, boolean x1) {
            x0.noSleepData_ = x1;
        }

        static void assignNoRecentDiveHistory(DiveReadinessResults x0, boolean x1) {
            x0.noRecentDiveHistory_ = x1;
        }

        static void assignClassificationBlocked(DiveReadinessResults x0, boolean x1) {
            x0.classificationBlocked_ = x1;
        }

        static void assignResidualTissueLoad(DiveReadinessResults x0, boolean x1) {
            x0.residualTissueLoad_ = x1;
        }

        static void assignRecentGaugeDive(DiveReadinessResults x0, boolean x1) {
            x0.recentGaugeDive_ = x1;
        }

        static void assignClassificationFactorRecentDive(DiveReadinessResults x0, int x1) {
            x0.classificationFactorRecentDive_ = x1;
        }

        static void assignSleepScore(DiveReadinessResults x0, int x1) {
            x0.sleepScore_ = x1;
        }

        static void assignSleepQuality(DiveReadinessResults x0, int x1) {
            x0.sleepQuality_ = x1;
        }

        static void assignSleepHistoryQuality(DiveReadinessResults x0, int x1) {
            x0.sleepHistoryQuality_ = x1;
        }

        static void assignBodyBattery(DiveReadinessResults x0, int x1) {
            x0.bodyBattery_ = x1;
        }

        static void assignTrainingStatus(DiveReadinessResults x0, int x1) {
            x0.trainingStatus_ = x1;
        }

        static void assignRecoveryTimeMin(DiveReadinessResults x0, int x1) {
            x0.recoveryTimeMin_ = x1;
        }

        static void assignJetlagSeverity(DiveReadinessResults x0, int x1) {
            x0.jetlagSeverity_ = x1;
        }

        static void assignCns(DiveReadinessResults x0, int x1) {
            x0.cns_ = x1;
        }

        static void assignOtus(DiveReadinessResults x0, int x1) {
            x0.otus_ = x1;
        }

        static void assignLastDiveTimestampUtc(DiveReadinessResults x0, int x1) {
            x0.lastDiveTimestampUtc_ = x1;
        }

        static void assignBitField0(DiveReadinessResults x0, int x1) {
            x0.bitField0_ = x1;
        }

        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements DiveReadinessResultsOrBuilder {
            private int bitField0_;
            private boolean classificationBlocked_;
            private int classificationFactorBodyBattery_;
            private int classificationFactorDiveHistory_;
            private int classificationFactorJetlag_;
            private int classificationFactorRecentDive_;
            private int classificationFactorRecoveryTime_;
            private int classificationFactorSleepHistory_;
            private int classificationFactorSleep_;
            private int classificationFactorTraining_;
            private int classification_;
            private int cns_;
            private boolean dcsWarning_;
            private int feedbackPhrase_;
            private int jetlagSeverity_;
            private int otus_;
            private boolean recentGaugeDive_;
            private int recoveryTimeMin_;
            private boolean residualTissueLoad_;
            private int sleepHistoryQuality_;
            private int sleepQuality_;
            private int trainingStatus_;
            private int timestampUtc_ = -1;
            private int score_ = 255;
            private boolean noSleepData_ = true;
            private boolean noRecentDiveHistory_ = true;
            private int sleepScore_ = 255;
            private int bodyBattery_ = 255;
            private int lastDiveTimestampUtc_ = -1;

            public static final Descriptors.Descriptor getDescriptor() {
                return GDIDive.getDiveReadinessResultsDescriptor();
            }

            @Override
            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return GDIDive.getDiveReadinessResultsFieldAccessorTable().ensureFieldAccessorsInitialized(DiveReadinessResults.class, Builder.class);
            }

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                boolean unused = DiveReadinessResults.alwaysUseFieldBuilders;
            }

            @Override
            public Builder clear() {
                super.clear();
                this.timestampUtc_ = -1;
                this.bitField0_ &= -2;
                this.score_ = 255;
                this.bitField0_ &= -3;
                this.feedbackPhrase_ = 0;
                this.bitField0_ &= -5;
                this.classification_ = 0;
                this.bitField0_ &= -9;
                this.classificationFactorSleep_ = 0;
                this.bitField0_ &= -17;
                this.classificationFactorSleepHistory_ = 0;
                this.bitField0_ &= -33;
                this.classificationFactorBodyBattery_ = 0;
                this.bitField0_ &= -65;
                this.classificationFactorTraining_ = 0;
                this.bitField0_ &= -129;
                this.classificationFactorRecoveryTime_ = 0;
                this.bitField0_ &= -257;
                this.classificationFactorDiveHistory_ = 0;
                this.bitField0_ &= -513;
                this.classificationFactorJetlag_ = 0;
                this.bitField0_ &= -1025;
                this.dcsWarning_ = false;
                this.bitField0_ &= -2049;
                this.noSleepData_ = true;
                this.bitField0_ &= -4097;
                this.noRecentDiveHistory_ = true;
                this.bitField0_ &= -8193;
                this.classificationBlocked_ = false;
                this.bitField0_ &= -16385;
                this.residualTissueLoad_ = false;
                this.bitField0_ &= -32769;
                this.recentGaugeDive_ = false;
                this.bitField0_ &= -65537;
                this.classificationFactorRecentDive_ = 0;
                this.bitField0_ &= -131073;
                this.sleepScore_ = 255;
                this.bitField0_ &= -262145;
                this.sleepQuality_ = 0;
                this.bitField0_ &= -524289;
                this.sleepHistoryQuality_ = 0;
                this.bitField0_ &= -1048577;
                this.bodyBattery_ = 255;
                this.bitField0_ &= -2097153;
                this.trainingStatus_ = 0;
                this.bitField0_ &= -4194305;
                this.recoveryTimeMin_ = 0;
                this.bitField0_ &= -8388609;
                this.jetlagSeverity_ = 0;
                this.bitField0_ &= -16777217;
                this.cns_ = 0;
                this.bitField0_ &= -33554433;
                this.otus_ = 0;
                this.bitField0_ &= -67108865;
                this.lastDiveTimestampUtc_ = -1;
                this.bitField0_ &= -134217729;
                return this;
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return GDIDive.getDiveReadinessResultsDescriptor();
            }

            @Override
            public DiveReadinessResults getDefaultInstanceForType() {
                return DiveReadinessResults.getDefaultInstance();
            }

            @Override
            public DiveReadinessResults build() {
                DiveReadinessResults result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw AbstractMessage.Builder.newUninitializedMessageException(result);
            }

            @Override
            public DiveReadinessResults buildPartial() {
                DiveReadinessResults result = new DiveReadinessResults(this);
                int from_bitField0_ = this.bitField0_;
                int to_bitField0_ = 0;
                if ((from_bitField0_ & 1) != 0) {
                    to_bitField0_ = 0 | 1;
                }
                DiveReadinessResults.assignTimestampUtc(result, this.timestampUtc_);
                if ((from_bitField0_ & 2) != 0) {
                    to_bitField0_ |= 2;
                }
                DiveReadinessResults.assignScore(result, this.score_);
                if ((from_bitField0_ & 4) != 0) {
                    DiveReadinessResults.assignFeedbackPhrase(result, this.feedbackPhrase_);
                    to_bitField0_ |= 4;
                }
                if ((from_bitField0_ & 8) != 0) {
                    DiveReadinessResults.assignClassification(result, this.classification_);
                    to_bitField0_ |= 8;
                }
                if ((from_bitField0_ & 16) != 0) {
                    DiveReadinessResults.assignClassificationFactorSleep(result, this.classificationFactorSleep_);
                    to_bitField0_ |= 16;
                }
                if ((from_bitField0_ & 32) != 0) {
                    DiveReadinessResults.assignClassificationFactorSleepHistory(result, this.classificationFactorSleepHistory_);
                    to_bitField0_ |= 32;
                }
                if ((from_bitField0_ & 64) != 0) {
                    DiveReadinessResults.assignClassificationFactorBodyBattery(result, this.classificationFactorBodyBattery_);
                    to_bitField0_ |= 64;
                }
                if ((from_bitField0_ & 128) != 0) {
                    DiveReadinessResults.assignClassificationFactorTraining(result, this.classificationFactorTraining_);
                    to_bitField0_ |= 128;
                }
                if ((from_bitField0_ & 256) != 0) {
                    DiveReadinessResults.assignClassificationFactorRecoveryTime(result, this.classificationFactorRecoveryTime_);
                    to_bitField0_ |= 256;
                }
                if ((from_bitField0_ & 512) != 0) {
                    DiveReadinessResults.assignClassificationFactorDiveHistory(result, this.classificationFactorDiveHistory_);
                    to_bitField0_ |= 512;
                }
                if ((from_bitField0_ & 1024) != 0) {
                    DiveReadinessResults.assignClassificationFactorJetlag(result, this.classificationFactorJetlag_);
                    to_bitField0_ |= 1024;
                }
                if ((from_bitField0_ & 2048) != 0) {
                    DiveReadinessResults.assignDcsWarning(result, this.dcsWarning_);
                    to_bitField0_ |= 2048;
                }
                if ((from_bitField0_ & 4096) != 0) {
                    to_bitField0_ |= 4096;
                }
                DiveReadinessResults.assignNoSleepData(result, this.noSleepData_);
                if ((from_bitField0_ & 8192) != 0) {
                    to_bitField0_ |= 8192;
                }
                DiveReadinessResults.assignNoRecentDiveHistory(result, this.noRecentDiveHistory_);
                if ((from_bitField0_ & 16384) != 0) {
                    DiveReadinessResults.assignClassificationBlocked(result, this.classificationBlocked_);
                    to_bitField0_ |= 16384;
                }
                if ((from_bitField0_ & 32768) != 0) {
                    DiveReadinessResults.assignResidualTissueLoad(result, this.residualTissueLoad_);
                    to_bitField0_ |= 32768;
                }
                if ((from_bitField0_ & 65536) != 0) {
                    DiveReadinessResults.assignRecentGaugeDive(result, this.recentGaugeDive_);
                    to_bitField0_ |= 65536;
                }
                if ((from_bitField0_ & 131072) != 0) {
                    DiveReadinessResults.assignClassificationFactorRecentDive(result, this.classificationFactorRecentDive_);
                    to_bitField0_ |= 131072;
                }
                if ((from_bitField0_ & 262144) != 0) {
                    to_bitField0_ |= 262144;
                }
                DiveReadinessResults.assignSleepScore(result, this.sleepScore_);
                if ((from_bitField0_ & 524288) != 0) {
                    DiveReadinessResults.assignSleepQuality(result, this.sleepQuality_);
                    to_bitField0_ |= 524288;
                }
                if ((from_bitField0_ & 1048576) != 0) {
                    DiveReadinessResults.assignSleepHistoryQuality(result, this.sleepHistoryQuality_);
                    to_bitField0_ |= 1048576;
                }
                if ((from_bitField0_ & 2097152) != 0) {
                    to_bitField0_ |= 2097152;
                }
                DiveReadinessResults.assignBodyBattery(result, this.bodyBattery_);
                if ((from_bitField0_ & 4194304) != 0) {
                    DiveReadinessResults.assignTrainingStatus(result, this.trainingStatus_);
                    to_bitField0_ |= 4194304;
                }
                if ((from_bitField0_ & 8388608) != 0) {
                    DiveReadinessResults.assignRecoveryTimeMin(result, this.recoveryTimeMin_);
                    to_bitField0_ |= 8388608;
                }
                if ((from_bitField0_ & 16777216) != 0) {
                    DiveReadinessResults.assignJetlagSeverity(result, this.jetlagSeverity_);
                    to_bitField0_ |= 16777216;
                }
                if ((from_bitField0_ & 33554432) != 0) {
                    DiveReadinessResults.assignCns(result, this.cns_);
                    to_bitField0_ |= 33554432;
                }
                if ((from_bitField0_ & 67108864) != 0) {
                    DiveReadinessResults.assignOtus(result, this.otus_);
                    to_bitField0_ |= 67108864;
                }
                if ((from_bitField0_ & 134217728) != 0) {
                    to_bitField0_ |= 134217728;
                }
                DiveReadinessResults.assignLastDiveTimestampUtc(result, this.lastDiveTimestampUtc_);
                DiveReadinessResults.assignBitField0(result, to_bitField0_);
                onBuilt();
                return result;
            }

            @Override
            public Builder clone() {
                return super.clone();
            }

            @Override
            public Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return super.setField(field, value);
            }

            @Override
            public Builder clearField(Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }

            @Override
            public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            @Override
            public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }

            @Override
            public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return super.addRepeatedField(field, value);
            }

            @Override
            public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return super.setUnknownFields(unknownFields);
            }

            @Override
            public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }

            @Override
            public Builder mergeFrom(Message other) {
                if (other instanceof DiveReadinessResults) {
                    return mergeFrom((DiveReadinessResults) other);
                }
                super.mergeFrom(other);
                return this;
            }

            public Builder mergeFrom(DiveReadinessResults other) {
                if (other == DiveReadinessResults.getDefaultInstance()) {
                    return this;
                }
                if (other.hasTimestampUtc()) {
                    setTimestampUtc(other.getTimestampUtc());
                }
                if (other.hasScore()) {
                    setScore(other.getScore());
                }
                if (other.hasFeedbackPhrase()) {
                    setFeedbackPhrase(other.getFeedbackPhrase());
                }
                if (other.hasClassification()) {
                    setClassification(other.getClassification());
                }
                if (other.hasClassificationFactorSleep()) {
                    setClassificationFactorSleep(other.getClassificationFactorSleep());
                }
                if (other.hasClassificationFactorSleepHistory()) {
                    setClassificationFactorSleepHistory(other.getClassificationFactorSleepHistory());
                }
                if (other.hasClassificationFactorBodyBattery()) {
                    setClassificationFactorBodyBattery(other.getClassificationFactorBodyBattery());
                }
                if (other.hasClassificationFactorTraining()) {
                    setClassificationFactorTraining(other.getClassificationFactorTraining());
                }
                if (other.hasClassificationFactorRecoveryTime()) {
                    setClassificationFactorRecoveryTime(other.getClassificationFactorRecoveryTime());
                }
                if (other.hasClassificationFactorDiveHistory()) {
                    setClassificationFactorDiveHistory(other.getClassificationFactorDiveHistory());
                }
                if (other.hasClassificationFactorJetlag()) {
                    setClassificationFactorJetlag(other.getClassificationFactorJetlag());
                }
                if (other.hasDcsWarning()) {
                    setDcsWarning(other.getDcsWarning());
                }
                if (other.hasNoSleepData()) {
                    setNoSleepData(other.getNoSleepData());
                }
                if (other.hasNoRecentDiveHistory()) {
                    setNoRecentDiveHistory(other.getNoRecentDiveHistory());
                }
                if (other.hasClassificationBlocked()) {
                    setClassificationBlocked(other.getClassificationBlocked());
                }
                if (other.hasResidualTissueLoad()) {
                    setResidualTissueLoad(other.getResidualTissueLoad());
                }
                if (other.hasRecentGaugeDive()) {
                    setRecentGaugeDive(other.getRecentGaugeDive());
                }
                if (other.hasClassificationFactorRecentDive()) {
                    setClassificationFactorRecentDive(other.getClassificationFactorRecentDive());
                }
                if (other.hasSleepScore()) {
                    setSleepScore(other.getSleepScore());
                }
                if (other.hasSleepQuality()) {
                    setSleepQuality(other.getSleepQuality());
                }
                if (other.hasSleepHistoryQuality()) {
                    setSleepHistoryQuality(other.getSleepHistoryQuality());
                }
                if (other.hasBodyBattery()) {
                    setBodyBattery(other.getBodyBattery());
                }
                if (other.hasTrainingStatus()) {
                    setTrainingStatus(other.getTrainingStatus());
                }
                if (other.hasRecoveryTimeMin()) {
                    setRecoveryTimeMin(other.getRecoveryTimeMin());
                }
                if (other.hasJetlagSeverity()) {
                    setJetlagSeverity(other.getJetlagSeverity());
                }
                if (other.hasCns()) {
                    setCns(other.getCns());
                }
                if (other.hasOtus()) {
                    setOtus(other.getOtus());
                }
                if (other.hasLastDiveTimestampUtc()) {
                    setLastDiveTimestampUtc(other.getLastDiveTimestampUtc());
                }
                mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            @Override
            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
                try {
                    DiveReadinessResults parsedMessage = null;
                    try {
                        parsedMessage = DiveReadinessResults.PARSER.parsePartialFrom(input, extensionRegistry);
                    } catch (InvalidProtocolBufferException e) {
                        parsedMessage = (DiveReadinessResults) e.getUnfinishedMessage();
                        throw e.unwrapIOException();
                    } finally {
                        if (parsedMessage != null) {
                            mergeFrom(parsedMessage);
                        }
                    }
                    return this;
                } catch (IOException e) {
                    throw rethrow(e);
                }
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override // com.garmin.proto.generated.GDIDive.DiveReadinessResultsOrBuilder
            public boolean hasTimestampUtc() {
                return (this.bitField0_ & 1) != 0;
            }

            @Override // com.garmin.proto.generated.GDIDive.DiveReadinessResultsOrBuilder
            public int getTimestampUtc() {
                return this.timestampUtc_;
            }

            public Builder setTimestampUtc(int value) {
                this.bitField0_ |= 1;
                this.timestampUtc_ = value;
                onChanged();
                return this;
            }

            public Builder clearTimestampUtc() {
                this.bitField0_ &= -2;
                this.timestampUtc_ = -1;
                onChanged();
                return this;
            }

            @Override // com.garmin.proto.generated.GDIDive.DiveReadinessResultsOrBuilder
            public boolean hasScore() {
                return (this.bitField0_ & 2) != 0;
            }

            @Override // com.garmin.proto.generated.GDIDive.DiveReadinessResultsOrBuilder
            public int getScore() {
                return this.score_;
            }

            public Builder setScore(int value) {
                this.bitField0_ |= 2;
                this.score_ = value;
                onChanged();
                return this;
            }

            public Builder clearScore() {
                this.bitField0_ &= -3;
                this.score_ = 255;
                onChanged();
                return this;
            }

            @Override // com.garmin.proto.generated.GDIDive.DiveReadinessResultsOrBuilder
            public boolean hasFeedbackPhrase() {
                return (this.bitField0_ & 4) != 0;
            }

            @Override // com.garmin.proto.generated.GDIDive.DiveReadinessResultsOrBuilder
            public int getFeedbackPhrase() {
                return this.feedbackPhrase_;
            }

            public Builder setFeedbackPhrase(int value) {
                this.bitField0_ |= 4;
                this.feedbackPhrase_ = value;
                onChanged();
                return this;
            }

            public Builder clearFeedbackPhrase() {
                this.bitField0_ &= -5;
                this.feedbackPhrase_ = 0;
                onChanged();
                return this;
            }

            @Override // com.garmin.proto.generated.GDIDive.DiveReadinessResultsOrBuilder
            public boolean hasClassification() {
                return (this.bitField0_ & 8) != 0;
            }

            @Override // com.garmin.proto.generated.GDIDive.DiveReadinessResultsOrBuilder
            public int getClassification() {
                return this.classification_;
            }

            public Builder setClassification(int value) {
                this.bitField0_ |= 8;
                this.classification_ = value;
                onChanged();
                return this;
            }

            public Builder clearClassification() {
                this.bitField0_ &= -9;
                this.classification_ = 0;
                onChanged();
                return this;
            }

            @Override // com.garmin.proto.generated.GDIDive.DiveReadinessResultsOrBuilder
            public boolean hasClassificationFactorSleep() {
                return (this.bitField0_ & 16) != 0;
            }

            @Override // com.garmin.proto.generated.GDIDive.DiveReadinessResultsOrBuilder
            public int getClassificationFactorSleep() {
                return this.classificationFactorSleep_;
            }

            public Builder setClassificationFactorSleep(int value) {
                this.bitField0_ |= 16;
                this.classificationFactorSleep_ = value;
                onChanged();
                return this;
            }

            public Builder clearClassificationFactorSleep() {
                this.bitField0_ &= -17;
                this.classificationFactorSleep_ = 0;
                onChanged();
                return this;
            }

            @Override // com.garmin.proto.generated.GDIDive.DiveReadinessResultsOrBuilder
            public boolean hasClassificationFactorSleepHistory() {
                return (this.bitField0_ & 32) != 0;
            }

            @Override // com.garmin.proto.generated.GDIDive.DiveReadinessResultsOrBuilder
            public int getClassificationFactorSleepHistory() {
                return this.classificationFactorSleepHistory_;
            }

            public Builder setClassificationFactorSleepHistory(int value) {
                this.bitField0_ |= 32;
                this.classificationFactorSleepHistory_ = value;
                onChanged();
                return this;
            }

            public Builder clearClassificationFactorSleepHistory() {
                this.bitField0_ &= -33;
                this.classificationFactorSleepHistory_ = 0;
                onChanged();
                return this;
            }

            @Override // com.garmin.proto.generated.GDIDive.DiveReadinessResultsOrBuilder
            public boolean hasClassificationFactorBodyBattery() {
                return (this.bitField0_ & 64) != 0;
            }

            @Override // com.garmin.proto.generated.GDIDive.DiveReadinessResultsOrBuilder
            public int getClassificationFactorBodyBattery() {
                return this.classificationFactorBodyBattery_;
            }

            public Builder setClassificationFactorBodyBattery(int value) {
                this.bitField0_ |= 64;
                this.classificationFactorBodyBattery_ = value;
                onChanged();
                return this;
            }

            public Builder clearClassificationFactorBodyBattery() {
                this.bitField0_ &= -65;
                this.classificationFactorBodyBattery_ = 0;
                onChanged();
                return this;
            }

            @Override // com.garmin.proto.generated.GDIDive.DiveReadinessResultsOrBuilder
            public boolean hasClassificationFactorTraining() {
                return (this.bitField0_ & 128) != 0;
            }

            @Override // com.garmin.proto.generated.GDIDive.DiveReadinessResultsOrBuilder
            public int getClassificationFactorTraining() {
                return this.classificationFactorTraining_;
            }

            public Builder setClassificationFactorTraining(int value) {
                this.bitField0_ |= 128;
                this.classificationFactorTraining_ = value;
                onChanged();
                return this;
            }

            public Builder clearClassificationFactorTraining() {
                this.bitField0_ &= -129;
                this.classificationFactorTraining_ = 0;
                onChanged();
                return this;
            }

            @Override // com.garmin.proto.generated.GDIDive.DiveReadinessResultsOrBuilder
            public boolean hasClassificationFactorRecoveryTime() {
                return (this.bitField0_ & 256) != 0;
            }

            @Override // com.garmin.proto.generated.GDIDive.DiveReadinessResultsOrBuilder
            public int getClassificationFactorRecoveryTime() {
                return this.classificationFactorRecoveryTime_;
            }

            public Builder setClassificationFactorRecoveryTime(int value) {
                this.bitField0_ |= 256;
                this.classificationFactorRecoveryTime_ = value;
                onChanged();
                return this;
            }

            public Builder clearClassificationFactorRecoveryTime() {
                this.bitField0_ &= -257;
                this.classificationFactorRecoveryTime_ = 0;
                onChanged();
                return this;
            }

            @Override // com.garmin.proto.generated.GDIDive.DiveReadinessResultsOrBuilder
            public boolean hasClassificationFactorDiveHistory() {
                return (this.bitField0_ & 512) != 0;
            }

            @Override // com.garmin.proto.generated.GDIDive.DiveReadinessResultsOrBuilder
            public int getClassificationFactorDiveHistory() {
                return this.classificationFactorDiveHistory_;
            }

            public Builder setClassificationFactorDiveHistory(int value) {
                this.bitField0_ |= 512;
                this.classificationFactorDiveHistory_ = value;
                onChanged();
                return this;
            }

            public Builder clearClassificationFactorDiveHistory() {
                this.bitField0_ &= -513;
                this.classificationFactorDiveHistory_ = 0;
                onChanged();
                return this;
            }

            @Override // com.garmin.proto.generated.GDIDive.DiveReadinessResultsOrBuilder
            public boolean hasClassificationFactorJetlag() {
                return (this.bitField0_ & 1024) != 0;
            }

            @Override // com.garmin.proto.generated.GDIDive.DiveReadinessResultsOrBuilder
            public int getClassificationFactorJetlag() {
                return this.classificationFactorJetlag_;
            }

            public Builder setClassificationFactorJetlag(int value) {
                this.bitField0_ |= 1024;
                this.classificationFactorJetlag_ = value;
                onChanged();
                return this;
            }

            public Builder clearClassificationFactorJetlag() {
                this.bitField0_ &= -1025;
                this.classificationFactorJetlag_ = 0;
                onChanged();
                return this;
            }

            @Override // com.garmin.proto.generated.GDIDive.DiveReadinessResultsOrBuilder
            public boolean hasDcsWarning() {
                return (this.bitField0_ & 2048) != 0;
            }

            @Override // com.garmin.proto.generated.GDIDive.DiveReadinessResultsOrBuilder
            public boolean getDcsWarning() {
                return this.dcsWarning_;
            }

            public Builder setDcsWarning(boolean value) {
                this.bitField0_ |= 2048;
                this.dcsWarning_ = value;
                onChanged();
                return this;
            }

            public Builder clearDcsWarning() {
                this.bitField0_ &= -2049;
                this.dcsWarning_ = false;
                onChanged();
                return this;
            }

            @Override // com.garmin.proto.generated.GDIDive.DiveReadinessResultsOrBuilder
            public boolean hasNoSleepData() {
                return (this.bitField0_ & 4096) != 0;
            }

            @Override // com.garmin.proto.generated.GDIDive.DiveReadinessResultsOrBuilder
            public boolean getNoSleepData() {
                return this.noSleepData_;
            }

            public Builder setNoSleepData(boolean value) {
                this.bitField0_ |= 4096;
                this.noSleepData_ = value;
                onChanged();
                return this;
            }

            public Builder clearNoSleepData() {
                this.bitField0_ &= -4097;
                this.noSleepData_ = true;
                onChanged();
                return this;
            }

            @Override // com.garmin.proto.generated.GDIDive.DiveReadinessResultsOrBuilder
            public boolean hasNoRecentDiveHistory() {
                return (this.bitField0_ & 8192) != 0;
            }

            @Override // com.garmin.proto.generated.GDIDive.DiveReadinessResultsOrBuilder
            public boolean getNoRecentDiveHistory() {
                return this.noRecentDiveHistory_;
            }

            public Builder setNoRecentDiveHistory(boolean value) {
                this.bitField0_ |= 8192;
                this.noRecentDiveHistory_ = value;
                onChanged();
                return this;
            }

            public Builder clearNoRecentDiveHistory() {
                this.bitField0_ &= -8193;
                this.noRecentDiveHistory_ = true;
                onChanged();
                return this;
            }

            @Override // com.garmin.proto.generated.GDIDive.DiveReadinessResultsOrBuilder
            public boolean hasClassificationBlocked() {
                return (this.bitField0_ & 16384) != 0;
            }

            @Override // com.garmin.proto.generated.GDIDive.DiveReadinessResultsOrBuilder
            public boolean getClassificationBlocked() {
                return this.classificationBlocked_;
            }

            public Builder setClassificationBlocked(boolean value) {
                this.bitField0_ |= 16384;
                this.classificationBlocked_ = value;
                onChanged();
                return this;
            }

            public Builder clearClassificationBlocked() {
                this.bitField0_ &= -16385;
                this.classificationBlocked_ = false;
                onChanged();
                return this;
            }

            @Override // com.garmin.proto.generated.GDIDive.DiveReadinessResultsOrBuilder
            public boolean hasResidualTissueLoad() {
                return (this.bitField0_ & 32768) != 0;
            }

            @Override // com.garmin.proto.generated.GDIDive.DiveReadinessResultsOrBuilder
            public boolean getResidualTissueLoad() {
                return this.residualTissueLoad_;
            }

            public Builder setResidualTissueLoad(boolean value) {
                this.bitField0_ |= 32768;
                this.residualTissueLoad_ = value;
                onChanged();
                return this;
            }

            public Builder clearResidualTissueLoad() {
                this.bitField0_ &= -32769;
                this.residualTissueLoad_ = false;
                onChanged();
                return this;
            }

            @Override // com.garmin.proto.generated.GDIDive.DiveReadinessResultsOrBuilder
            public boolean hasRecentGaugeDive() {
                return (this.bitField0_ & 65536) != 0;
            }

            @Override // com.garmin.proto.generated.GDIDive.DiveReadinessResultsOrBuilder
            public boolean getRecentGaugeDive() {
                return this.recentGaugeDive_;
            }

            public Builder setRecentGaugeDive(boolean value) {
                this.bitField0_ |= 65536;
                this.recentGaugeDive_ = value;
                onChanged();
                return this;
            }

            public Builder clearRecentGaugeDive() {
                this.bitField0_ &= -65537;
                this.recentGaugeDive_ = false;
                onChanged();
                return this;
            }

            @Override // com.garmin.proto.generated.GDIDive.DiveReadinessResultsOrBuilder
            public boolean hasClassificationFactorRecentDive() {
                return (this.bitField0_ & 131072) != 0;
            }

            @Override // com.garmin.proto.generated.GDIDive.DiveReadinessResultsOrBuilder
            public int getClassificationFactorRecentDive() {
                return this.classificationFactorRecentDive_;
            }

            public Builder setClassificationFactorRecentDive(int value) {
                this.bitField0_ |= 131072;
                this.classificationFactorRecentDive_ = value;
                onChanged();
                return this;
            }

            public Builder clearClassificationFactorRecentDive() {
                this.bitField0_ &= -131073;
                this.classificationFactorRecentDive_ = 0;
                onChanged();
                return this;
            }

            @Override // com.garmin.proto.generated.GDIDive.DiveReadinessResultsOrBuilder
            public boolean hasSleepScore() {
                return (this.bitField0_ & 262144) != 0;
            }

            @Override // com.garmin.proto.generated.GDIDive.DiveReadinessResultsOrBuilder
            public int getSleepScore() {
                return this.sleepScore_;
            }

            public Builder setSleepScore(int value) {
                this.bitField0_ |= 262144;
                this.sleepScore_ = value;
                onChanged();
                return this;
            }

            public Builder clearSleepScore() {
                this.bitField0_ &= -262145;
                this.sleepScore_ = 255;
                onChanged();
                return this;
            }

            @Override // com.garmin.proto.generated.GDIDive.DiveReadinessResultsOrBuilder
            public boolean hasSleepQuality() {
                return (this.bitField0_ & 524288) != 0;
            }

            @Override // com.garmin.proto.generated.GDIDive.DiveReadinessResultsOrBuilder
            public int getSleepQuality() {
                return this.sleepQuality_;
            }

            public Builder setSleepQuality(int value) {
                this.bitField0_ |= 524288;
                this.sleepQuality_ = value;
                onChanged();
                return this;
            }

            public Builder clearSleepQuality() {
                this.bitField0_ &= -524289;
                this.sleepQuality_ = 0;
                onChanged();
                return this;
            }

            @Override // com.garmin.proto.generated.GDIDive.DiveReadinessResultsOrBuilder
            public boolean hasSleepHistoryQuality() {
                return (this.bitField0_ & 1048576) != 0;
            }

            @Override // com.garmin.proto.generated.GDIDive.DiveReadinessResultsOrBuilder
            public int getSleepHistoryQuality() {
                return this.sleepHistoryQuality_;
            }

            public Builder setSleepHistoryQuality(int value) {
                this.bitField0_ |= 1048576;
                this.sleepHistoryQuality_ = value;
                onChanged();
                return this;
            }

            public Builder clearSleepHistoryQuality() {
                this.bitField0_ &= -1048577;
                this.sleepHistoryQuality_ = 0;
                onChanged();
                return this;
            }

            @Override // com.garmin.proto.generated.GDIDive.DiveReadinessResultsOrBuilder
            public boolean hasBodyBattery() {
                return (this.bitField0_ & 2097152) != 0;
            }

            @Override // com.garmin.proto.generated.GDIDive.DiveReadinessResultsOrBuilder
            public int getBodyBattery() {
                return this.bodyBattery_;
            }

            public Builder setBodyBattery(int value) {
                this.bitField0_ |= 2097152;
                this.bodyBattery_ = value;
                onChanged();
                return this;
            }

            public Builder clearBodyBattery() {
                this.bitField0_ &= -2097153;
                this.bodyBattery_ = 255;
                onChanged();
                return this;
            }

            @Override // com.garmin.proto.generated.GDIDive.DiveReadinessResultsOrBuilder
            public boolean hasTrainingStatus() {
                return (this.bitField0_ & 4194304) != 0;
            }

            @Override // com.garmin.proto.generated.GDIDive.DiveReadinessResultsOrBuilder
            public int getTrainingStatus() {
                return this.trainingStatus_;
            }

            public Builder setTrainingStatus(int value) {
                this.bitField0_ |= 4194304;
                this.trainingStatus_ = value;
                onChanged();
                return this;
            }

            public Builder clearTrainingStatus() {
                this.bitField0_ &= -4194305;
                this.trainingStatus_ = 0;
                onChanged();
                return this;
            }

            @Override // com.garmin.proto.generated.GDIDive.DiveReadinessResultsOrBuilder
            public boolean hasRecoveryTimeMin() {
                return (this.bitField0_ & 8388608) != 0;
            }

            @Override // com.garmin.proto.generated.GDIDive.DiveReadinessResultsOrBuilder
            public int getRecoveryTimeMin() {
                return this.recoveryTimeMin_;
            }

            public Builder setRecoveryTimeMin(int value) {
                this.bitField0_ |= 8388608;
                this.recoveryTimeMin_ = value;
                onChanged();
                return this;
            }

            public Builder clearRecoveryTimeMin() {
                this.bitField0_ &= -8388609;
                this.recoveryTimeMin_ = 0;
                onChanged();
                return this;
            }

            @Override // com.garmin.proto.generated.GDIDive.DiveReadinessResultsOrBuilder
            public boolean hasJetlagSeverity() {
                return (this.bitField0_ & 16777216) != 0;
            }

            @Override // com.garmin.proto.generated.GDIDive.DiveReadinessResultsOrBuilder
            public int getJetlagSeverity() {
                return this.jetlagSeverity_;
            }

            public Builder setJetlagSeverity(int value) {
                this.bitField0_ |= 16777216;
                this.jetlagSeverity_ = value;
                onChanged();
                return this;
            }

            public Builder clearJetlagSeverity() {
                this.bitField0_ &= -16777217;
                this.jetlagSeverity_ = 0;
                onChanged();
                return this;
            }

            @Override // com.garmin.proto.generated.GDIDive.DiveReadinessResultsOrBuilder
            public boolean hasCns() {
                return (this.bitField0_ & 33554432) != 0;
            }

            @Override // com.garmin.proto.generated.GDIDive.DiveReadinessResultsOrBuilder
            public int getCns() {
                return this.cns_;
            }

            public Builder setCns(int value) {
                this.bitField0_ |= 33554432;
                this.cns_ = value;
                onChanged();
                return this;
            }

            public Builder clearCns() {
                this.bitField0_ &= -33554433;
                this.cns_ = 0;
                onChanged();
                return this;
            }

            @Override // com.garmin.proto.generated.GDIDive.DiveReadinessResultsOrBuilder
            public boolean hasOtus() {
                return (this.bitField0_ & 67108864) != 0;
            }

            @Override // com.garmin.proto.generated.GDIDive.DiveReadinessResultsOrBuilder
            public int getOtus() {
                return this.otus_;
            }

            public Builder setOtus(int value) {
                this.bitField0_ |= 67108864;
                this.otus_ = value;
                onChanged();
                return this;
            }

            public Builder clearOtus() {
                this.bitField0_ &= -67108865;
                this.otus_ = 0;
                onChanged();
                return this;
            }

            @Override // com.garmin.proto.generated.GDIDive.DiveReadinessResultsOrBuilder
            public boolean hasLastDiveTimestampUtc() {
                return (this.bitField0_ & 134217728) != 0;
            }

            @Override // com.garmin.proto.generated.GDIDive.DiveReadinessResultsOrBuilder
            public int getLastDiveTimestampUtc() {
                return this.lastDiveTimestampUtc_;
            }

            public Builder setLastDiveTimestampUtc(int value) {
                this.bitField0_ |= 134217728;
                this.lastDiveTimestampUtc_ = value;
                onChanged();
                return this;
            }

            public Builder clearLastDiveTimestampUtc() {
                this.bitField0_ &= -134217729;
                this.lastDiveTimestampUtc_ = -1;
                onChanged();
                return this;
            }

            // Rethrows a checked exception without declaring it.
            @SuppressWarnings("unchecked")
            private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        }
    }

    public static final class DiveService extends GeneratedMessageV3 implements DiveServiceOrBuilder {
        private static final long serialVersionUID = 0;
        private static final DiveService DEFAULT_INSTANCE = new DiveService();
        @Deprecated
        public static final Parser<DiveService> PARSER = new AbstractParser<DiveService>() {
            @Override
            public DiveService parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new DiveService(input, extensionRegistry);
            }
        };
        private byte memoizedIsInitialized;

        private DiveService(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
        }

        private DiveService() {
            this.memoizedIsInitialized = -1;
        }

        @Override
        protected Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unusedPrivateParameter) {
            return new DiveService();
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        private DiveService(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            boolean done = false;
            try {
                while (!done) {
                    int tag = input.readTag();
                    if (tag == 0) {
                        done = true;
                    } else if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                        done = true;
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e2) {
                throw new InvalidProtocolBufferException(e2).setUnfinishedMessage(this);
            } finally {
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return GDIDive.getDiveServiceDescriptor();
        }

        @Override
        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return GDIDive.getDiveServiceFieldAccessorTable().ensureFieldAccessorsInitialized(DiveService.class, Builder.class);
        }

        @Override
        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            this.unknownFields.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            }
            int size2 = 0 + this.unknownFields.getSerializedSize();
            this.memoizedSize = size2;
            return size2;
        }

        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof DiveService)) {
                return super.equals(obj);
            }
            DiveService other = (DiveService) obj;
            if (this.unknownFields.equals(other.unknownFields)) {
                return true;
            }
            return false;
        }

        @Override
        public int hashCode() {
            int hash = this.memoizedHashCode;
            if (hash != 0) {
                return hash;
            }
            int hash2 = (779 + getDescriptor().hashCode()) * 29;
            int hash3 = hash2 + this.unknownFields.hashCode();
            this.memoizedHashCode = hash3;
            return hash3;
        }

        public static DiveService parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static DiveService parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static DiveService parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static DiveService parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static DiveService parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static DiveService parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static DiveService parseFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static DiveService parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static DiveService parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static DiveService parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static DiveService parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static DiveService parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(DiveService prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        @Override
        public Builder toBuilder() {
            if (this == DEFAULT_INSTANCE) {
                return new Builder();
            }
            return new Builder().mergeFrom(this);
        }

        @Override
        protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            return new Builder(parent);
        }

        public static DiveService getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<DiveService> parser() {
            return PARSER;
        }

        @Override
        public Parser<DiveService> getParserForType() {
            return PARSER;
        }

        @Override
        public DiveService getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements DiveServiceOrBuilder {
            public static final Descriptors.Descriptor getDescriptor() {
                return GDIDive.getDiveServiceDescriptor();
            }

            @Override
            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return GDIDive.getDiveServiceFieldAccessorTable().ensureFieldAccessorsInitialized(DiveService.class, Builder.class);
            }

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                boolean unused = DiveService.alwaysUseFieldBuilders;
            }

            @Override
            public Builder clear() {
                super.clear();
                return this;
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return GDIDive.getDiveServiceDescriptor();
            }

            @Override
            public DiveService getDefaultInstanceForType() {
                return DiveService.getDefaultInstance();
            }

            @Override
            public DiveService build() {
                DiveService result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw AbstractMessage.Builder.newUninitializedMessageException(result);
            }

            @Override
            public DiveService buildPartial() {
                DiveService result = new DiveService(this);
                onBuilt();
                return result;
            }

            @Override
            public Builder clone() {
                return super.clone();
            }

            @Override
            public Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return super.setField(field, value);
            }

            @Override
            public Builder clearField(Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }

            @Override
            public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            @Override
            public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }

            @Override
            public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return super.addRepeatedField(field, value);
            }

            @Override
            public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return super.setUnknownFields(unknownFields);
            }

            @Override
            public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }

            @Override
            public Builder mergeFrom(Message other) {
                if (other instanceof DiveService) {
                    return mergeFrom((DiveService) other);
                }
                super.mergeFrom(other);
                return this;
            }

            public Builder mergeFrom(DiveService other) {
                if (other == DiveService.getDefaultInstance()) {
                    return this;
                }
                mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            @Override
            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
                try {
                    DiveService parsedMessage = null;
                    try {
                        parsedMessage = DiveService.PARSER.parsePartialFrom(input, extensionRegistry);
                    } catch (InvalidProtocolBufferException e) {
                        parsedMessage = (DiveService) e.getUnfinishedMessage();
                        throw e.unwrapIOException();
                    } finally {
                        if (parsedMessage != null) {
                            mergeFrom(parsedMessage);
                        }
                    }
                    return this;
                } catch (IOException e) {
                    throw rethrow(e);
                }
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            // Rethrows a checked exception without declaring it.
            @SuppressWarnings("unchecked")
            private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        }
    }

    public static final class DiveReadinessChangedNotification extends GeneratedMessageV3 implements DiveReadinessChangedNotificationOrBuilder {
        public static final int DIVE_READINESS_CHANGED_FIELD_NUMBER = 1010;
        public static final int DIVE_READINESS_RESULTS_FIELD_NUMBER = 1;
        private static final long serialVersionUID = 0;
        private static final DiveReadinessChangedNotification DEFAULT_INSTANCE = new DiveReadinessChangedNotification();
        @Deprecated
        public static final Parser<DiveReadinessChangedNotification> PARSER = new AbstractParser<DiveReadinessChangedNotification>() {
            @Override
            public DiveReadinessChangedNotification parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new DiveReadinessChangedNotification(input, extensionRegistry);
            }
        };
        public static final GeneratedMessage.GeneratedExtension<GDIEventSharingProto.AlertNotification, DiveReadinessChangedNotification> diveReadinessChanged = GeneratedMessage.newMessageScopedGeneratedExtension(getDefaultInstance(), 0, DiveReadinessChangedNotification.class, getDefaultInstance());
        private byte memoizedIsInitialized;
        private DiveReadinessResults diveReadinessResults_;
        private int bitField0_;

        private DiveReadinessChangedNotification(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
        }

        private DiveReadinessChangedNotification() {
            this.memoizedIsInitialized = -1;
        }

        @Override
        protected Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unusedPrivateParameter) {
            return new DiveReadinessChangedNotification();
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        private DiveReadinessChangedNotification(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            boolean done = false;
            try {
                while (!done) {
                    int tag = input.readTag();
                    if (tag == 0) {
                        done = true;
                    } else if (tag == 10) {
                        DiveReadinessResults.Builder subBuilder = null;
                        if ((this.bitField0_ & 1) != 0) {
                            subBuilder = this.diveReadinessResults_.toBuilder();
                        }
                        this.diveReadinessResults_ = input.readMessage(DiveReadinessResults.PARSER, extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(this.diveReadinessResults_);
                            this.diveReadinessResults_ = subBuilder.buildPartial();
                        }
                        this.bitField0_ |= 1;
                    } else if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                        done = true;
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e2) {
                throw new InvalidProtocolBufferException(e2).setUnfinishedMessage(this);
            } finally {
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return GDIDive.getDiveReadinessChangedNotificationDescriptor();
        }

        @Override
        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return GDIDive.getDiveReadinessChangedNotificationFieldAccessorTable().ensureFieldAccessorsInitialized(DiveReadinessChangedNotification.class, Builder.class);
        }

        @Override
        public boolean hasDiveReadinessResults() {
            return (this.bitField0_ & 1) != 0;
        }

        @Override // com.garmin.proto.generated.GDIDive.DiveReadinessChangedNotificationOrBuilder
        public DiveReadinessResults getDiveReadinessResults() {
            DiveReadinessResults diveReadinessResults = this.diveReadinessResults_;
            return diveReadinessResults == null ? DiveReadinessResults.getDefaultInstance() : diveReadinessResults;
        }

        @Override // com.garmin.proto.generated.GDIDive.DiveReadinessChangedNotificationOrBuilder
        public DiveReadinessResultsOrBuilder getDiveReadinessResultsOrBuilder() {
            DiveReadinessResults diveReadinessResults = this.diveReadinessResults_;
            return diveReadinessResults == null ? DiveReadinessResults.getDefaultInstance() : diveReadinessResults;
        }

        @Override
        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            if ((this.bitField0_ & 1) != 0) {
                output.writeMessage(1, getDiveReadinessResults());
            }
            this.unknownFields.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            }
            int size2 = 0;
            if ((this.bitField0_ & 1) != 0) {
                size2 = 0 + CodedOutputStream.computeMessageSize(1, getDiveReadinessResults());
            }
            this.memoizedSize = this.unknownFields.getSerializedSize() + size2;
            return this.memoizedSize;
        }

        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof DiveReadinessChangedNotification)) {
                return super.equals(obj);
            }
            DiveReadinessChangedNotification other = (DiveReadinessChangedNotification) obj;
            if (hasDiveReadinessResults() != other.hasDiveReadinessResults()) {
                return false;
            }
            if ((!hasDiveReadinessResults() || getDiveReadinessResults().equals(other.getDiveReadinessResults())) && this.unknownFields.equals(other.unknownFields)) {
                return true;
            }
            return false;
        }

        @Override
        public int hashCode() {
            int hash = this.memoizedHashCode;
            if (hash != 0) {
                return hash;
            }
            int hash2 = 779 + getDescriptor().hashCode();
            if (hasDiveReadinessResults()) {
                hash2 = (((hash2 * 37) + 1) * 53) + getDiveReadinessResults().hashCode();
            }
            int hash3 = (hash2 * 29) + this.unknownFields.hashCode();
            this.memoizedHashCode = hash3;
            return hash3;
        }

        public static DiveReadinessChangedNotification parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static DiveReadinessChangedNotification parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static DiveReadinessChangedNotification parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static DiveReadinessChangedNotification parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static DiveReadinessChangedNotification parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static DiveReadinessChangedNotification parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static DiveReadinessChangedNotification parseFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static DiveReadinessChangedNotification parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static DiveReadinessChangedNotification parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static DiveReadinessChangedNotification parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static DiveReadinessChangedNotification parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static DiveReadinessChangedNotification parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(DiveReadinessChangedNotification prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        @Override
        public Builder toBuilder() {
            if (this == DEFAULT_INSTANCE) {
                return new Builder();
            }
            return new Builder().mergeFrom(this);
        }

        @Override
        protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            return new Builder(parent);
        }

        public static DiveReadinessChangedNotification getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<DiveReadinessChangedNotification> parser() {
            return PARSER;
        }

        @Override
        public Parser<DiveReadinessChangedNotification> getParserForType() {
            return PARSER;
        }

        @Override
        public DiveReadinessChangedNotification getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        static void assignBitField0(DiveReadinessChangedNotification x0, int x1) {
            x0.bitField0_ = x1;
        }

        static void assignDiveReadinessResults(DiveReadinessChangedNotification x0, DiveReadinessResults x1) {
            x0.diveReadinessResults_ = x1;
        }

        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements DiveReadinessChangedNotificationOrBuilder {
            private int bitField0_;
            private SingleFieldBuilderV3<DiveReadinessResults, DiveReadinessResults.Builder, DiveReadinessResultsOrBuilder> diveReadinessResultsBuilder_;
            private DiveReadinessResults diveReadinessResults_;

            public static final Descriptors.Descriptor getDescriptor() {
                return GDIDive.getDiveReadinessChangedNotificationDescriptor();
            }

            @Override
            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return GDIDive.getDiveReadinessChangedNotificationFieldAccessorTable().ensureFieldAccessorsInitialized(DiveReadinessChangedNotification.class, Builder.class);
            }

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (DiveReadinessChangedNotification.alwaysUseFieldBuilders) {
                    getDiveReadinessResultsFieldBuilder();
                }
            }

            @Override
            public Builder clear() {
                super.clear();
                SingleFieldBuilderV3<DiveReadinessResults, DiveReadinessResults.Builder, DiveReadinessResultsOrBuilder> singleFieldBuilderV3 = this.diveReadinessResultsBuilder_;
                if (singleFieldBuilderV3 == null) {
                    this.diveReadinessResults_ = null;
                } else {
                    singleFieldBuilderV3.clear();
                }
                this.bitField0_ &= -2;
                return this;
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return GDIDive.getDiveReadinessChangedNotificationDescriptor();
            }

            @Override
            public DiveReadinessChangedNotification getDefaultInstanceForType() {
                return DiveReadinessChangedNotification.getDefaultInstance();
            }

            @Override
            public DiveReadinessChangedNotification build() {
                DiveReadinessChangedNotification result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw AbstractMessage.Builder.newUninitializedMessageException(result);
            }

            @Override
            public DiveReadinessChangedNotification buildPartial() {
                DiveReadinessChangedNotification result = new DiveReadinessChangedNotification(this);
                int from_bitField0_ = this.bitField0_;
                if ((from_bitField0_ & 1) != 0) {
                    SingleFieldBuilderV3<DiveReadinessResults, DiveReadinessResults.Builder, DiveReadinessResultsOrBuilder> singleFieldBuilderV3 = this.diveReadinessResultsBuilder_;
                    if (singleFieldBuilderV3 == null) {
                        DiveReadinessChangedNotification.assignDiveReadinessResults(result, this.diveReadinessResults_);
                    } else {
                        DiveReadinessChangedNotification.assignDiveReadinessResults(result, singleFieldBuilderV3.build());
                    }
                    from_bitField0_ = 0 | 1;
                }
                DiveReadinessChangedNotification.assignBitField0(result, from_bitField0_);
                onBuilt();
                return result;
            }

            @Override
            public Builder clone() {
                return super.clone();
            }

            @Override
            public Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return super.setField(field, value);
            }

            @Override
            public Builder clearField(Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }

            @Override
            public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            @Override
            public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }

            @Override
            public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return super.addRepeatedField(field, value);
            }

            @Override
            public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return super.setUnknownFields(unknownFields);
            }

            @Override
            public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }

            @Override
            public Builder mergeFrom(Message other) {
                if (other instanceof DiveReadinessChangedNotification) {
                    return mergeFrom((DiveReadinessChangedNotification) other);
                }
                super.mergeFrom(other);
                return this;
            }

            public Builder mergeFrom(DiveReadinessChangedNotification other) {
                if (other == DiveReadinessChangedNotification.getDefaultInstance()) {
                    return this;
                }
                if (other.hasDiveReadinessResults()) {
                    mergeDiveReadinessResults(other.getDiveReadinessResults());
                }
                mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            @Override
            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
                try {
                    DiveReadinessChangedNotification parsedMessage = null;
                    try {
                        parsedMessage = DiveReadinessChangedNotification.PARSER.parsePartialFrom(input, extensionRegistry);
                    } catch (InvalidProtocolBufferException e) {
                        parsedMessage = (DiveReadinessChangedNotification) e.getUnfinishedMessage();
                        throw e.unwrapIOException();
                    } finally {
                        if (parsedMessage != null) {
                            mergeFrom(parsedMessage);
                        }
                    }
                    return this;
                } catch (IOException e) {
                    throw rethrow(e);
                }
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override // com.garmin.proto.generated.GDIDive.DiveReadinessChangedNotificationOrBuilder
            public boolean hasDiveReadinessResults() {
                return (this.bitField0_ & 1) != 0;
            }

            @Override // com.garmin.proto.generated.GDIDive.DiveReadinessChangedNotificationOrBuilder
            public DiveReadinessResults getDiveReadinessResults() {
                SingleFieldBuilderV3<DiveReadinessResults, DiveReadinessResults.Builder, DiveReadinessResultsOrBuilder> singleFieldBuilderV3 = this.diveReadinessResultsBuilder_;
                if (singleFieldBuilderV3 == null) {
                    DiveReadinessResults diveReadinessResults = this.diveReadinessResults_;
                    return diveReadinessResults == null ? DiveReadinessResults.getDefaultInstance() : diveReadinessResults;
                }
                return singleFieldBuilderV3.getMessage();
            }

            public Builder setDiveReadinessResults(DiveReadinessResults value) {
                SingleFieldBuilderV3<DiveReadinessResults, DiveReadinessResults.Builder, DiveReadinessResultsOrBuilder> singleFieldBuilderV3 = this.diveReadinessResultsBuilder_;
                if (singleFieldBuilderV3 == null) {
                    if (value != null) {
                        this.diveReadinessResults_ = value;
                        onChanged();
                    } else {
                        throw new NullPointerException();
                    }
                } else {
                    singleFieldBuilderV3.setMessage(value);
                }
                this.bitField0_ |= 1;
                return this;
            }

            public Builder setDiveReadinessResults(DiveReadinessResults.Builder builderForValue) {
                SingleFieldBuilderV3<DiveReadinessResults, DiveReadinessResults.Builder, DiveReadinessResultsOrBuilder> singleFieldBuilderV3 = this.diveReadinessResultsBuilder_;
                if (singleFieldBuilderV3 == null) {
                    this.diveReadinessResults_ = builderForValue.build();
                    onChanged();
                } else {
                    singleFieldBuilderV3.setMessage(builderForValue.build());
                }
                this.bitField0_ |= 1;
                return this;
            }

            public Builder mergeDiveReadinessResults(DiveReadinessResults value) {
                SingleFieldBuilderV3<DiveReadinessResults, DiveReadinessResults.Builder, DiveReadinessResultsOrBuilder> singleFieldBuilderV3 = this.diveReadinessResultsBuilder_;
                if (singleFieldBuilderV3 == null) {
                    DiveReadinessResults diveReadinessResults = this.diveReadinessResults_;
                    if ((this.bitField0_ & 1) == 0 || diveReadinessResults == null || diveReadinessResults == DiveReadinessResults.getDefaultInstance()) {
                        this.diveReadinessResults_ = value;
                    } else {
                        this.diveReadinessResults_ = DiveReadinessResults.newBuilder(this.diveReadinessResults_).mergeFrom(value).buildPartial();
                    }
                    onChanged();
                } else {
                    singleFieldBuilderV3.mergeFrom(value);
                }
                this.bitField0_ |= 1;
                return this;
            }

            public Builder clearDiveReadinessResults() {
                SingleFieldBuilderV3<DiveReadinessResults, DiveReadinessResults.Builder, DiveReadinessResultsOrBuilder> singleFieldBuilderV3 = this.diveReadinessResultsBuilder_;
                if (singleFieldBuilderV3 == null) {
                    this.diveReadinessResults_ = null;
                    onChanged();
                } else {
                    singleFieldBuilderV3.clear();
                }
                this.bitField0_ &= -2;
                return this;
            }

            public DiveReadinessResults.Builder getDiveReadinessResultsBuilder() {
                this.bitField0_ |= 1;
                onChanged();
                return (DiveReadinessResults.Builder) getDiveReadinessResultsFieldBuilder().getBuilder();
            }

            @Override // com.garmin.proto.generated.GDIDive.DiveReadinessChangedNotificationOrBuilder
            public DiveReadinessResultsOrBuilder getDiveReadinessResultsOrBuilder() {
                SingleFieldBuilderV3<DiveReadinessResults, DiveReadinessResults.Builder, DiveReadinessResultsOrBuilder> singleFieldBuilderV3 = this.diveReadinessResultsBuilder_;
                if (singleFieldBuilderV3 != null) {
                    return singleFieldBuilderV3.getMessageOrBuilder();
                }
                DiveReadinessResults diveReadinessResults = this.diveReadinessResults_;
                return diveReadinessResults == null ? DiveReadinessResults.getDefaultInstance() : diveReadinessResults;
            }

            private SingleFieldBuilderV3<DiveReadinessResults, DiveReadinessResults.Builder, DiveReadinessResultsOrBuilder> getDiveReadinessResultsFieldBuilder() {
                if (this.diveReadinessResultsBuilder_ == null) {
                    this.diveReadinessResultsBuilder_ = new SingleFieldBuilderV3<>(getDiveReadinessResults(), getParentForChildren(), isClean());
                    this.diveReadinessResults_ = null;
                }
                return this.diveReadinessResultsBuilder_;
            }

            // Rethrows a checked exception without declaring it.
            @SuppressWarnings("unchecked")
            private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        }
    }
}
