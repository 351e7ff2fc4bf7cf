// Stand-in for the chunking service client's exception: the real client can't be had here.
package pt.ul.fc.di.nlx.lxServiceClient.exceptions;

/**
 * Thrown when the chunking service can't chunk the text it is given.
 */
public class LXException extends Exception {

    public LXException(String message) {
        super(message);
    }
}
