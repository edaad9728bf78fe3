// Stand-in backend (tests only): the voice-room screen: entering, seats, users, chat, gifts and the more panel (chatroom jobs 1 to 42).
package server;

final class ChatroomApi {
    private ChatroomApi() {}

    static void register() {
    }
}
