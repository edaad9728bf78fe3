// Stand-in backend (tests only): the voice room's games, PK, club, tasks and shared dialogs (chatroom jobs 43 to 71).
package server;

final class GamesApi {
    private GamesApi() {}

    static void register() {
    }
}
