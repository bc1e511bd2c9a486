// A plain stand-in for the RongCloud IM SDK (IMLib 2.x) and its cloud, written from the app's calls.
package io.rong.imlib;

/**
 * The cloud's side of the tokens: the IM cloud knows which user a token belongs to because the
 * app's server, which hands the tokens to its users, tells it. The app's server sets a verifier;
 * without one, a token is the user id itself.
 */
public final class ImCloud {

    /** Names the user of a token, or null for a token it did not hand out. */
    public interface TokenVerifier {

        String userOf(String token);
    }

    private static volatile TokenVerifier verifier;

    private ImCloud() {
    }

    public static void setTokenVerifier(TokenVerifier tokenVerifier) {
        verifier = tokenVerifier;
    }

    /** The user a token names, or null for a blank token or one the verifier does not know. */
    static String userOf(String token) {
        if (token == null || token.trim().length() == 0) {
            return null;
        }
        TokenVerifier current = verifier;
        return current == null ? token.trim() : current.userOf(token.trim());
    }
}
