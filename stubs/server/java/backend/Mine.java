package backend;

/** The backend stand-in's endpoints of the mine tab (profile, certification, expert card, settings). */
class Mine {

    static void register(BackendServer s) {
    }
}
