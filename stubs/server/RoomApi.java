// Stand-in backend (tests only): rooms: entering, going live, mic seats and room messages (jobs-room.md A to D).
package server;

final class RoomApi {
    private RoomApi() {}

    static void register() {
    }
}
