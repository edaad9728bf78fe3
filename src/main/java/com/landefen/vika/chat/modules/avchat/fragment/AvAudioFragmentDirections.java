/*
 * Offers one navigation action, audio to video, which carries only its action id and no arguments
 * to the destination.
 */
package com.landefen.vika.chat.modules.avchat.fragment;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.landefen.vika.R;

@SuppressWarnings("unused")
public class AvAudioFragmentDirections {
    private AvAudioFragmentDirections() {
    }

    @NonNull
    public static NavDirections actionAudioToVideo() {
        ActionOnlyNavDirections __result = new ActionOnlyNavDirections(R.id.action_audio_to_video);
        return __result;
    }
}
