// Stand-in backend (tests only): rooms: entering, going live, mic seats, room messages, PK, gifts, music and calls (jobs-room.md).
package server;

final class RoomApi {
    private RoomApi() {}

    static void register() {
    }
}
