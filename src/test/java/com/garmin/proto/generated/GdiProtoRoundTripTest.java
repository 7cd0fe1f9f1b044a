/*
 * Serializes Smart messages to bytes and parses them back with an ExtensionRegistry holding each
 * extension used. The payload is then read through SmartProtoUtils or getExtension. The core
 * service goes in through SmartProtoUtils.buildSmart or toSmart and comes out through
 * extractCoreService. The dog service is set directly as an extension of Smart.
 */
package com.garmin.proto.generated;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.proto.smart.SmartProtoUtils;

import com.google.protobuf.ByteString;
import com.google.protobuf.ExtensionRegistry;

import org.junit.Test;

/** Messages built, written and parsed back keep their fields, read through the app's helpers. */
public class GdiProtoRoundTripTest {

    /**
     * Creates a new registry each time. Parsing with an extension left unregistered keeps its
     * bytes as unknown fields, and getExtension would not return them.
     */
    private static ExtensionRegistry registry() {
        ExtensionRegistry registry = ExtensionRegistry.newInstance();
        SmartProtoUtils.registerExtensions(registry);
        GDIDogExtension.registerAllExtensions(registry);
        GDIDiveExtension.registerAllExtensions(registry);
        GDILiveSessionExtension.registerAllExtensions(registry);
        return registry;
    }

    @Test
    public void coreServiceSurvivesTheWire() throws Exception {
        // buildSmart is given the unbuilt builder, while toSmart below takes a built message.
        GDISmartProto.Smart smart = SmartProtoUtils.buildSmart(GDICore.CoreService.newBuilder()
                .setFeatureCapabilitiesRequest(GDICore.FeatureCapabilitiesRequest.newBuilder()
                        .setGarminGuid(ByteString.copyFrom(new byte[]{1, 2, 3}))));

        GDISmartProto.Smart parsed = GDISmartProto.Smart.parseFrom(smart.toByteArray(), registry());
        GDICore.CoreService core = SmartProtoUtils.extractCoreService(parsed);

        assertTrue(core.hasFeatureCapabilitiesRequest());
        // ByteString compares by content, so a fresh copy of the same three bytes is equal.
        assertEquals(ByteString.copyFrom(new byte[]{1, 2, 3}), core.getFeatureCapabilitiesRequest().getGarminGuid());
    }

    @Test
    public void guidStatusAndDogServiceSurviveTheWire() throws Exception {
        GDICore.CoreService response = GDICore.CoreService.newBuilder()
                .setFeatureCapabilitiesResponse(GDICore.FeatureCapabilitiesResponse.newBuilder()
                        .setGuidStatus(GDICore.FeatureCapabilitiesResponse.GuidStatus.MATCH))
                .build();
        // The response takes the toSmart path instead of buildSmart, and the MATCH enum value must
        // survive the round trip.
        GDISmartProto.Smart parsed = GDISmartProto.Smart.parseFrom(SmartProtoUtils.toSmart(response).toByteArray(), registry());
        assertEquals(GDICore.FeatureCapabilitiesResponse.GuidStatus.MATCH,
                SmartProtoUtils.extractCoreService(parsed).getFeatureCapabilitiesResponse().getGuidStatus());

        // An empty GetCompanionRequest still selects that oneof case, which is all the assertion
        // checks.
        GDISmartProto.Smart dog = GDISmartProto.Smart.newBuilder()
                .setExtension(GDIDogExtension.dogService, GDIDog.DogService.newBuilder()
                        .setGetCompanionRequest(GDIDog.GetCompanionRequest.newBuilder()).build())
                .build();
        GDIDog.DogService service = GDISmartProto.Smart.parseFrom(dog.toByteArray(), registry())
                .getExtension(GDIDogExtension.dogService);
        assertEquals(GDIDog.DogService.DogMessageCase.GET_COMPANION_REQUEST, service.getDogMessageCase());
    }
}
