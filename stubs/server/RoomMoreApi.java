// Stand-in backend (tests only): rooms: PK, gifts, music, calls and links (jobs-room.md E to I).
package server;

final class RoomMoreApi {
    private RoomMoreApi() {}

    static void register() {
    }
}
