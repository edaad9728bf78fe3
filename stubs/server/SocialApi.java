// Stand-in backend (tests only): private messages, guild, gift records, payments, teenager mode and receivers (shell jobs 38 to 58).
package server;

final class SocialApi {
    private SocialApi() {}

    static void register() {
    }
}
