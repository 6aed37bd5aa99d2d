package backend;

/** The backend stand-in's endpoints of the wallet (account, withdraw, earnings, fees). */
class Wallet {

    static void register(BackendServer s) {
    }
}
