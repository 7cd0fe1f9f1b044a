package com.google.firebase.messaging;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Firebase Cloud Messaging's message, which no registry serves here: its data,
 * type and priority.
 */
public final class RemoteMessage {
    public static final int PRIORITY_UNKNOWN = 0;
    public static final int PRIORITY_HIGH = 1;
    public static final int PRIORITY_NORMAL = 2;

    private final Map<String, String> data;
    private final String messageType;
    private final int priority;

    private RemoteMessage(Builder builder) {
        this.data = builder.data;
        this.messageType = builder.messageType;
        this.priority = builder.priority;
    }

    public Map<String, String> getData() {
        return data;
    }

    public String getMessageType() {
        return messageType;
    }

    public int getPriority() {
        return priority;
    }

    public static final class Builder {
        private final Map<String, String> data = new HashMap<>();
        private String messageType;
        private final int priority = PRIORITY_UNKNOWN;

        public Builder(String to) {
        }

        public Builder setData(Map<String, String> data) {
            this.data.clear();
            this.data.putAll(data);
            return this;
        }

        public Builder setMessageType(String messageType) {
            this.messageType = messageType;
            return this;
        }

        public RemoteMessage build() {
            return new RemoteMessage(this);
        }
    }
}
