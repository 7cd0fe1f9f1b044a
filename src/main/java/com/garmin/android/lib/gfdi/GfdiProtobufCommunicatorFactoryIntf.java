/*
 * Abstract factory that builds a protobuf sender for a client id, wired to the given receivers and
 * sender.
 */
package com.garmin.android.lib.gfdi;

import androidx.annotation.Keep;

@Keep
public abstract class GfdiProtobufCommunicatorFactoryIntf {
    public abstract GfdiProtobufSenderIntf createGfdiCommunicator(String aClientId, GfdiProtobufReceiverIntf aProtobufReceiver, GfdiSendIntf aGfdiSender, GfdiReceiverIntf aGfdiReceiver);
}
