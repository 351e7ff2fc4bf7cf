/*
 * Builds chunkers over fixed texts and checks the offset lists they expose, or checks that both
 * lists stay empty for null text.
 */
package pt.ul.fc.di.nlx.Chunker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;

public class LXChunkerTest {

    @Test
    public void numbersSentencesAndParagraphsWithTheirOffsets() {
        LXChunker chunker = new LXChunker("The cat sat. The dog ran.\nIt rained all day.");

        // Each row reads as paragraph number, running sentence number, begin and end. The third
        // sentence opens paragraph 2 after the newline at 25.
        assertEquals("[[1, 1, 0, 12], [1, 2, 13, 25], [2, 3, 26, 44]]",
                Arrays.deepToString(chunker.getSpOffsets().toArray()));
        assertEquals("[[1, 0, 25], [2, 26, 44]]", Arrays.deepToString(chunker.getParaOffsets().toArray()));
    }

    @Test
    public void endsASentenceAtItsLastWordWhenThatWordAlsoStandsBeforeIt() {
        LXChunker chunker = new LXChunker("ha ha ha ha");

        // The end of 11 is the final "ha", not an earlier occurrence of the same word.
        assertEquals("[[1, 1, 0, 11]]", Arrays.deepToString(chunker.getSpOffsets().toArray()));
        assertEquals("[[1, 0, 11]]", Arrays.deepToString(chunker.getParaOffsets().toArray()));
    }

    @Test
    public void leavesBothListsEmptyWhenTheServiceFails() {
        LXChunker chunker = new LXChunker(null);

        assertTrue(chunker.getSpOffsets().isEmpty());
        assertTrue(chunker.getParaOffsets().isEmpty());
    }
}
