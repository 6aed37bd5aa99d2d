package backend;

/** The backend stand-in's endpoints of the IM cloud and chat server (messages, recent contacts, teams; doctor.php). */
class ImCloud {

    static void register(BackendServer s) {
    }
}
