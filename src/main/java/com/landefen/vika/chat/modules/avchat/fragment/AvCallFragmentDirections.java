/*
 * Builds the navigation action from the call screen to the audio screen, carrying a long
 * "base_time". The returned ActionCallToAudio keeps the value in a map and, when getArguments is
 * called, packs it into a Bundle under "base_time", the key AvAudioFragmentArgs.fromBundle
 * requires on the receiving side. Its action id is fixed to R.id.action_call_to_audio.
 */
package com.landefen.vika.chat.modules.avchat.fragment;

import android.os.Bundle;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.landefen.vika.R;

import java.util.HashMap;

@SuppressWarnings("unused")
public class AvCallFragmentDirections {
    private AvCallFragmentDirections() {
    }

    @NonNull
    public static ActionCallToAudio actionCallToAudio(long baseTime) {
        return new ActionCallToAudio(baseTime);
    }

    @SuppressWarnings("unused")
    public static class ActionCallToAudio implements NavDirections {
        private final HashMap arguments = new HashMap();

        /**
         * Private, so the value is always set at creation; the key is therefore always present and
         * getBaseTime can unbox it.
         */
        private ActionCallToAudio(long baseTime) {
            this.arguments.put("base_time", baseTime);
        }

        @NonNull
        public ActionCallToAudio setBaseTime(long baseTime) {
            this.arguments.put("base_time", baseTime);
            return this;
        }

        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            // A new Bundle is built on every call, so a caller editing it does not change the
            // stored value.
            Bundle __result = new Bundle();
            if (arguments.containsKey("base_time")) {
                long baseTime = (long) this.arguments.get("base_time");
                __result.putLong("base_time", baseTime);
            }
            return __result;
        }

        @Override
        @IdRes
        public int getActionId() {
            return R.id.action_call_to_audio;
        }

        @SuppressWarnings("unchecked")
        public long getBaseTime() {
            return (long) arguments.get("base_time");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionCallToAudio that = (ActionCallToAudio) object;
            if (arguments.containsKey("base_time") != that.arguments.containsKey("base_time")) {
                return false;
            }
            if (getBaseTime() != that.getBaseTime()) {
                return false;
            }
            // The action id is a constant for this class, so this check always passes once the
            // classes match; equality rests on the base time.
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            // Mixes the folded base time with the action id: for baseTime 5 and action id A the
            // result is 31*(31+5)+A = 1116+A.
            result = 31 * result + (int)(getBaseTime() ^ (getBaseTime() >>> 32));
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionCallToAudio(actionId=" + getActionId() + "){"
                + "baseTime=" + getBaseTime()
                + "}";
        }
    }
}
