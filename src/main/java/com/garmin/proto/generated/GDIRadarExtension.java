package com.garmin.proto.generated;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;

public final class GDIRadarExtension {
    public static final int RADAR_SERVICE_FIELD_NUMBER = 57;
    public static final GeneratedMessage.GeneratedExtension<GDISmartProto.Smart, GDIRadarProto.Service> radarService = GeneratedMessage.newFileScopedGeneratedExtension(GDIRadarProto.Service.class, GDIRadarProto.Service.getDefaultInstance());
    private static Descriptors.FileDescriptor descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(new String[]{"\n\u0017GDIRadarExtension.proto\u0012\u000fGDI.Proto.Smart\u001a\u000eGDISmart.proto\u001a\u000eGDIRadar.proto:G\n\rradar_service\u0012\u0016.GDI.Proto.Smart.Smart\u00189 \u0001(\u000b2\u0018.GDI.Proto.Radar.ServiceB1\n\u001acom.garmin.proto.generatedB\u0011GDIRadarExtensionH\u0003"}, new Descriptors.FileDescriptor[]{GDISmartProto.getDescriptor(), GDIRadarProto.getDescriptor()});

    static {
        radarService.internalInit(descriptor.getExtensions().get(0));
        GDISmartProto.getDescriptor();
        GDIRadarProto.getDescriptor();
    }

    private GDIRadarExtension() {
    }

    public static void registerAllExtensions(ExtensionRegistryLite registry) {
        registry.add(radarService);
    }

    public static void registerAllExtensions(ExtensionRegistry registry) {
        registerAllExtensions((ExtensionRegistryLite) registry);
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }
}
