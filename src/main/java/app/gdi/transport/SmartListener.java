/*
 * Adds callbacks for each kind of decoded Smart message (requests, responses, events, errors and
 * updates) and a setter for a protobuf ExtensionRegistryLite.
 */
package app.gdi.transport;

import com.garmin.proto.generated.GDISmartProto;
import com.google.protobuf.ExtensionRegistryLite;

/**
 * A TransportListener that also sees the decoded protobuf (Smart) messages.
 */
public interface SmartListener extends TransportListener {
    void onSmartMessage(int id, GDISmartProto.Smart message);

    void setExtensionRegistry(ExtensionRegistryLite extensionRegistry);

    void onSmartResponse(int id, GDISmartProto.Smart message);

    void onSmartEvent(int id, GDISmartProto.Smart message);

    void onSmartError(int id, GDISmartProto.Smart message);

    void onSmartUpdate(int id, GDISmartProto.Smart message);
}
