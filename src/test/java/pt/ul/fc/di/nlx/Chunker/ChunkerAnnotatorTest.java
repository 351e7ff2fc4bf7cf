/*
 * Runs the analysis engine built from its XML descriptor over a two-line text and checks its
 * sentence and paragraph annotations as begin-end spans.
 */
package pt.ul.fc.di.nlx.Chunker;

import static org.junit.Assert.assertEquals;

import org.apache.uima.UIMAFramework;
import org.apache.uima.analysis_engine.AnalysisEngine;
import org.apache.uima.jcas.JCas;
import org.apache.uima.jcas.tcas.Annotation;
import org.apache.uima.util.XMLInputSource;
import org.junit.Test;
import org.u_compare.shared.document.text.Paragraph;
import org.u_compare.shared.syntactic.Sentence;

public class ChunkerAnnotatorTest {

    @Test
    public void annotatesSentencesAndParagraphsFromItsDescriptor() throws Exception {
        XMLInputSource descriptor = new XMLInputSource(getClass().getResource("/ChunkerAnnotator.xml"));
        AnalysisEngine engine = UIMAFramework.produceAnalysisEngine(
                UIMAFramework.getXMLParser().parseResourceSpecifier(descriptor));
        // The JCas is created by the engine, so it carries the engine's type system, including the
        // sentence and paragraph types read below.
        JCas jcas = engine.newJCas();
        jcas.setDocumentText("The cat sat. The dog ran.\nIt rained all day.");
        engine.process(jcas);

        // "The cat sat." is 0-12 and "The dog ran." is 13-25. After the newline at 25, "It rained
        // all day." is 26-44.
        assertEquals("0-12 13-25 26-44", spans(jcas, Sentence.class));
        assertEquals("0-25 26-44", spans(jcas, Paragraph.class));
    }

    /**
     * Joins the type's annotations in index order as space-separated begin-end pairs. The trim
     * drops the trailing space, and no annotations give "".
     */
    private static String spans(JCas jcas, Class<? extends Annotation> type) {
        StringBuilder spans = new StringBuilder();
        for (Annotation annotation : jcas.getAnnotationIndex(type)) {
            spans.append(annotation.getBegin()).append('-').append(annotation.getEnd()).append(' ');
        }
        return spans.toString().trim();
    }
}
