// Stand-in for the chunking service's client: the real client and its remote service can't be had
// here, so this one chunks the text locally.
package pt.ul.fc.di.nlx.lxServiceClient;

import java.text.BreakIterator;

import pt.ul.fc.di.nlx.lxServiceClient.exceptions.LXException;

/**
 * Chunks a text into paragraphs and sentences, marked up with whitespace-separated
 * {@code <p>}, {@code <s>}, {@code </s>} and {@code </p>} tags around the text's own words.
 */
public class LXClient {

    private final String clientName;

    /**
     * @param clientName the name the client is known by
     */
    public LXClient(String clientName) {
        this.clientName = clientName;
    }

    /**
     * Marks each non-blank line of the text as a paragraph and its sentences as sentences.
     * @param text the text to chunk
     * @return the marked-up text
     * @throws LXException when no text is given
     */
    public String chunks(String text) throws LXException {
        if (text == null) {
            throw new LXException(clientName + ": no text to chunk");
        }
        StringBuilder out = new StringBuilder();
        BreakIterator sentences = BreakIterator.getSentenceInstance();
        for (String line : text.split("\\R")) {
            if (line.isBlank()) {
                continue;
            }
            out.append("<p>\n");
            sentences.setText(line);
            for (int begin = sentences.first(), end = sentences.next(); end != BreakIterator.DONE;
                    begin = end, end = sentences.next()) {
                out.append("<s> ").append(line, begin, end).append(" </s>\n");
            }
            out.append("</p>\n");
        }
        return out.toString();
    }
}
