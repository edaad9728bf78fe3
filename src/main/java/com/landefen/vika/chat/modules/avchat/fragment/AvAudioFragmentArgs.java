/*
 * Holds the single required long argument "base_time" in a map and converts it between a Bundle, a
 * SavedStateHandle and typed access. fromBundle and fromSavedStateHandle build an instance and
 * throw IllegalArgumentException when the key is absent, so every instance they return carries a
 * value. toBundle and toSavedStateHandle write that value back under the same key. The nested
 * Builder creates or edits instances by copying maps, so a built instance never shares its map
 * with a builder.
 */
package com.landefen.vika.chat.modules.avchat.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

@SuppressWarnings("unused")
public class AvAudioFragmentArgs implements NavArgs {
    /**
     * Raw map keyed by argument name; the long is stored boxed as a Long and unboxed by each
     * getter.
     */
    private final HashMap arguments = new HashMap();

    private AvAudioFragmentArgs() {
    }

    @SuppressWarnings("unchecked")
    private AvAudioFragmentArgs(HashMap argumentsMap) {
        // Copies the builder's entries, so later setBaseTime calls on that builder leave this
        // instance unchanged.
        this.arguments.putAll(argumentsMap);
    }

    @NonNull
    public static AvAudioFragmentArgs fromBundle(@androidx.annotation.NonNull Bundle bundle) {
        AvAudioFragmentArgs __result = new AvAudioFragmentArgs();
        // Set before any read so the bundle resolves its values with this app's class loader.
        bundle.setClassLoader(AvAudioFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("base_time")) {
            long baseTime;
            baseTime = bundle.getLong("base_time");
            __result.arguments.put("base_time", baseTime);
        } else {
            throw new IllegalArgumentException("Required argument \"base_time\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @NonNull
    public static AvAudioFragmentArgs fromSavedStateHandle(@NonNull SavedStateHandle savedStateHandle) {
        AvAudioFragmentArgs __result = new AvAudioFragmentArgs();
        if (savedStateHandle.contains("base_time")) {
            long baseTime;
            // The cast expects a Long stored under this key, which is then unboxed into the
            // primitive.
            baseTime = (Long)savedStateHandle.get("base_time");
            __result.arguments.put("base_time", baseTime);
        } else {
            throw new IllegalArgumentException("Required argument \"base_time\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    public long getBaseTime() {
        return (long)arguments.get("base_time");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        // The key is written only when present; instances from the factories or the Builder always
        // hold it, so the bundle carries exactly one entry.
        if (arguments.containsKey("base_time")) {
            long baseTime = (long) this.arguments.get("base_time");
            __result.putLong("base_time", baseTime);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle __result = new SavedStateHandle();
        if (arguments.containsKey("base_time")) {
            long baseTime = (long) this.arguments.get("base_time");
            __result.set("base_time", baseTime);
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
        AvAudioFragmentArgs that = (AvAudioFragmentArgs) object;
        // Presence is compared first, so two instances differ when only one of them holds the key,
        // before any values are compared.
        if (arguments.containsKey("base_time") != that.arguments.containsKey("base_time")) {
            return false;
        }
        if (getBaseTime() != that.getBaseTime()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Folds the 64-bit value into an int by XORing its high and low halves: for baseTime
        // 0x100000005 the halves 1 and 5 XOR to 4, giving 31*1+4 = 35.
        result = 31 * result + (int)(getBaseTime() ^ (getBaseTime() >>> 32));
        return result;
    }

    @Override
    public String toString() {
        return "AvAudioFragmentArgs{"
            + "baseTime=" + getBaseTime()
            + "}";
    }

    public static final class Builder {
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        public Builder(AvAudioFragmentArgs original) {
            this.arguments.putAll(original.arguments);
        }

        public Builder(long baseTime) {
            this.arguments.put("base_time", baseTime);
        }

        @NonNull
        public AvAudioFragmentArgs build() {
            AvAudioFragmentArgs result = new AvAudioFragmentArgs(arguments);
            return result;
        }

        @NonNull
        public Builder setBaseTime(long baseTime) {
            this.arguments.put("base_time", baseTime);
            return this;
        }

        @SuppressWarnings("unchecked")
        public long getBaseTime() {
            return (long) arguments.get("base_time");
        }
    }
}
