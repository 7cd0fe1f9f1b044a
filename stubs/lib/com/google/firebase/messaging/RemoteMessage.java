package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Firebase Cloud Messaging's message, which no registry serves here: its data,
 * type and priority, built as the library builds them from the push intent's extras.
 */
public final class RemoteMessage {
    public static final int PRIORITY_UNKNOWN = 0;
    public static final int PRIORITY_HIGH = 1;
    public static final int PRIORITY_NORMAL = 2;

    private final Map<String, String> data;
    private final String messageType;
    private final int priority;

    /**
     * From the extras of a received push: the data are the string extras except the push service's
     * own ("google.*", "gcm.*", from, message_type, collapse_key).
     */
    public RemoteMessage(Bundle extras) {
        this.data = new HashMap<>();
        for (String key : extras.keySet()) {
            Object value = extras.get(key);
            if (value instanceof String && !key.startsWith("google.") && !key.startsWith("gcm.")
                    && !key.equals("from") && !key.equals("message_type") && !key.equals("collapse_key")) {
                data.put(key, (String) value);
            }
        }
        this.messageType = extras.getString("message_type");
        String priority = extras.getString("google.delivered_priority", extras.getString("google.priority"));
        this.priority = "high".equals(priority) ? PRIORITY_HIGH : "normal".equals(priority) ? PRIORITY_NORMAL : PRIORITY_UNKNOWN;
    }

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

        /**
         * The recipient is dropped here, so a built message keeps no address, while the library's
         * builder stores it in the message.
         */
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
