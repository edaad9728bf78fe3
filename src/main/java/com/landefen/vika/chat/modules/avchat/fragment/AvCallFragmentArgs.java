/*
 * Holds the required non-null string argument "topic_json" and moves it between a Bundle, a
 * SavedStateHandle, typed getters and a Builder. Every entry point rejects a missing key or a null
 * value with IllegalArgumentException, so a built instance always holds a non-null string. The to*
 * methods write it back under the same key, and equals and hashCode depend only on that string's
 * contents.
 */
package com.landefen.vika.chat.modules.avchat.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

@SuppressWarnings("unused")
public class AvCallFragmentArgs implements NavArgs {
    /**
     * Map keyed by argument name; "topic_json" maps to a String.
     */
    private final HashMap arguments = new HashMap();

    private AvCallFragmentArgs() {
    }

    @SuppressWarnings("unchecked")
    private AvCallFragmentArgs(HashMap argumentsMap) {
        // Entries are copied from the builder, so edits made to the builder after build leave this
        // instance unchanged.
        this.arguments.putAll(argumentsMap);
    }

    @NonNull
    public static AvCallFragmentArgs fromBundle(@androidx.annotation.NonNull Bundle bundle) {
        AvCallFragmentArgs __result = new AvCallFragmentArgs();
        // Set before reading so values are loaded with this app's class loader.
        bundle.setClassLoader(AvCallFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("topic_json")) {
            String topicJson;
            topicJson = bundle.getString("topic_json");
            // A key that is present but mapped to null is rejected here, separately from a missing
            // key, which keeps the non-null rule.
            if (topicJson == null) {
                throw new IllegalArgumentException("Argument \"topic_json\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("topic_json", topicJson);
        } else {
            throw new IllegalArgumentException("Required argument \"topic_json\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @NonNull
    public static AvCallFragmentArgs fromSavedStateHandle(@NonNull SavedStateHandle savedStateHandle) {
        AvCallFragmentArgs __result = new AvCallFragmentArgs();
        if (savedStateHandle.contains("topic_json")) {
            String topicJson;
            // Cast to String; a value of another type stored under this key fails here with
            // ClassCastException.
            topicJson = (String)savedStateHandle.get("topic_json");
            if (topicJson == null) {
                throw new IllegalArgumentException("Argument \"topic_json\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("topic_json", topicJson);
        } else {
            throw new IllegalArgumentException("Required argument \"topic_json\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @NonNull
    public String getTopicJson() {
        // Returns a non-null value for instances made through the factories or the Builder, since
        // each of them checks for null.
        return (String)arguments.get("topic_json");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        // Written only when present; for instances from the factories or the Builder it always is.
        if (arguments.containsKey("topic_json")) {
            String topicJson = (String) this.arguments.get("topic_json");
            __result.putString("topic_json", topicJson);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle __result = new SavedStateHandle();
        if (arguments.containsKey("topic_json")) {
            String topicJson = (String) this.arguments.get("topic_json");
            __result.set("topic_json", topicJson);
        }
        return __result;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        AvCallFragmentArgs that = (AvCallFragmentArgs) object;
        if (arguments.containsKey("topic_json") != that.arguments.containsKey("topic_json")) {
            return false;
        }
        // Compares string contents with equals rather than identity, so two instances built from
        // equal but distinct strings are equal; the null branch is reached only when the key is
        // absent.
        if (getTopicJson() != null ? !getTopicJson().equals(that.getTopicJson()) : that.getTopicJson() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // The hash is 31 plus the string's hash, or 31 when absent, which keeps it consistent with
        // equals.
        result = 31 * result + (getTopicJson() != null ? getTopicJson().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "AvCallFragmentArgs{"
            + "topicJson=" + getTopicJson()
            + "}";
    }

    public static final class Builder {
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        public Builder(AvCallFragmentArgs original) {
            this.arguments.putAll(original.arguments);
        }

        public Builder(@NonNull String topicJson) {
            // Checked explicitly because the @NonNull annotation is not enforced at runtime.
            if (topicJson == null) {
                throw new IllegalArgumentException("Argument \"topic_json\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("topic_json", topicJson);
        }

        @NonNull
        public AvCallFragmentArgs build() {
            AvCallFragmentArgs result = new AvCallFragmentArgs(arguments);
            return result;
        }

        @NonNull
        public Builder setTopicJson(@NonNull String topicJson) {
            // Same runtime null check as the constructor, so a builder never holds a null string.
            if (topicJson == null) {
                throw new IllegalArgumentException("Argument \"topic_json\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("topic_json", topicJson);
            return this;
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public String getTopicJson() {
            return (String) arguments.get("topic_json");
        }
    }
}
