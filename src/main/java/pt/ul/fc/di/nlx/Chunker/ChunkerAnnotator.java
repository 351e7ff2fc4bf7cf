package pt.ul.fc.di.nlx.Chunker;

import java.util.Iterator;

import org.apache.uima.analysis_component.JCasAnnotator_ImplBase;
import org.apache.uima.analysis_engine.AnalysisEngineProcessException;
import org.apache.uima.jcas.JCas;
import org.u_compare.shared.document.text.Paragraph;
import org.u_compare.shared.syntactic.Sentence;

/**
 * This class Chunks the text using LX Chunker from LX Suite.
 */
public class ChunkerAnnotator  extends JCasAnnotator_ImplBase {

    /**
     * Processes the jcas.
     */
    @Override
    public void process( JCas aJCas) throws AnalysisEngineProcessException {
        
        //Get the text of the jcas
        String docText = aJCas.getDocumentText(); 
        //Creates a chunker with the text
        LXChunker chunker = new LXChunker(docText);
        
        //Adds the sentences to the jcas.
        Iterator<int[]> sentenceIterator = chunker.getSpOffsets().iterator();
        // An empty list, returned when the chunker service failed or returned nothing, adds no
        // Sentence annotations and the document stays unannotated without an error.
        while (sentenceIterator.hasNext()) {
            int[] offsets = sentenceIterator.next(); // Offsets by
                                                            // order [0]- nr
                                                            // paragraph; [1]-
                                                            // nr sentence; [2]-
                                                            // startpos; [3]-
                                                            // endpos;
            Sentence annotation = new Sentence(aJCas);
            // Only the character offsets are used; the paragraph and sentence numbers in positions
            // 0 and 1 are not stored in the annotation.
            annotation.setBegin(offsets[2]);
            annotation.setEnd(offsets[3]);
            annotation.addToIndexes();
        }
        
        //Add the paragraphs to the jcas.
        Iterator<int[]> paragraphIterator = chunker.getParaOffsets().iterator();
        // Paragraphs are indexed after all sentences, so the index holds sentences first
        // regardless of document order; UIMA sorts annotations by begin offset when iterated.
        while (paragraphIterator.hasNext()) {
            int[] offsets = paragraphIterator.next(); // Offsets by
                                                             // order [0]- nr
                                                             // paragraph;
                                                             // [1]- startpos;
                                                             // [2]- endpos;
            Paragraph annotation = new Paragraph(aJCas);
            // Position 0 holds the paragraph number, so the begin offset sits at index 1 here
            // instead of 2 as for sentences.
            annotation.setBegin(offsets[1]);
            annotation.setEnd(offsets[2]);
            annotation.addToIndexes();
        }

    }

}
