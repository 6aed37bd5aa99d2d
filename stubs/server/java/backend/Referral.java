package backend;

/** The backend stand-in's endpoints of the platform consultation and referral. */
class Referral {

    static void register(BackendServer s) {
    }
}
