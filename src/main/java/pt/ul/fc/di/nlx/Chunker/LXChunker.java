package pt.ul.fc.di.nlx.Chunker;

import java.util.ArrayList;
import java.util.StringTokenizer;

import pt.ul.fc.di.nlx.lxServiceClient.LXClient;
import pt.ul.fc.di.nlx.lxServiceClient.exceptions.LXException;

/**
 * This class executes the LX Suite chunker and processes its output.
 */
public class LXChunker {

        private String inputText;
        private String procText;

        private ArrayList<int[]> spOffsets;
        private ArrayList<int[]> paraOffsets;

        /**
         * Constructor that connects to the LX Suite and chunks the text.
         *@param inputText The string containing the text document
         */
        public LXChunker(String inputText) {
            this.inputText = inputText;
            procText = null;

            try {
                // Any LXException is only printed, which leaves procText null and yields empty
                // offset lists instead of failing the constructor.
                LXClient client = new LXClient("uCompare");
                procText = client.chunks(inputText);
            } catch (LXException e){
                e.printStackTrace();
            }

            // Empty results when the chunker could not be reached
            spOffsets     = new ArrayList<int[]>();
            paraOffsets   = new ArrayList<int[]>();
            // Both lists are created before this check so callers can iterate them even when the
            // service gave no output.
            if (procText != null) {
                processaChunker();            
            }
        }
        
        /**
         *Returns an array of offsets' arrays. Each array represents a sentence offset and number
         */
        public ArrayList<int[]> getSpOffsets() {return spOffsets; }

        /**
         *Returns an array of offsets' arrays. Each array  represents a paragraph offset.
         */
        public ArrayList<int[]> getParaOffsets() {return paraOffsets; }

        /**
         * Processes the output of the chunker and calculates the offsets and lengths of all sentences and
         * paragraphs.
         */
        private void processaChunker() {

                // Tags and words are split on whitespace alone, so tags must appear as separate
                // tokens for the equality checks below to match.
                StringTokenizer st = new StringTokenizer(procText, " \n\t\r\f");

                // Counters of paragraphs and sentences
                int pcount = 0, scount = 0;
                // Start Pos of paragraphs and sentences
                int pstartpos = 0, sstartpos = 0;
                // End Pos of paragraphs and sentences
                int pendpos = 0, sendpos = 0;
                // Start and End Pos of the current token
                int tkbeginpos = 0, tkendpos = 0;
                // Init search index
                int start_search_pos = 0;

                boolean init_sstartpos = true;
                boolean init_pstartpos = true;

                while (st.hasMoreTokens()) {
                        String tk = st.nextToken();

                        if (tk.equals("</p>")) {
                                pendpos = tkendpos;
                                // The subsequence length equals pendpos minus pstartpos, so the
                                // stored end is pendpos; subSequence throws if a marker arrives
                                // before any word has set tkendpos past the start.
                                CharSequence chrs = inputText.subSequence(pstartpos, pendpos);
                                int adjuster_pendpos = pstartpos + chrs.length();

                                int[] offsetRow = new int[3];
                                offsetRow[0] = pcount;
                                offsetRow[1] = pstartpos;
                                offsetRow[2] = adjuster_pendpos; 

                                paraOffsets.add(offsetRow);
                                continue;
                        }
                        if (tk.equals("<p>")) {
                                // Counters are incremented before use, so the first paragraph and
                                // sentence are numbered 1, not 0.
                                pcount++;
                                init_pstartpos = true;
                                continue;
                        }
                        if (tk.equals("<s>")) {
                                scount++;
                                init_sstartpos = true;
                                continue;
                        }
                        if (tk.equals("</s>")) {
                                sendpos = tkendpos;
                                CharSequence chrs = inputText.subSequence(sstartpos, sendpos);
                                int adjuster_sendpos = sstartpos + chrs.length();

                                int[] offsetRow = new int[4];
                                offsetRow[0] = pcount;
                                offsetRow[1] = scount;
                                offsetRow[2] = sstartpos; 
                                offsetRow[3] = adjuster_sendpos; 

                                // update search index
                                start_search_pos = adjuster_sendpos;

                                spOffsets.add(offsetRow);
                                continue;
                        }

                        // Do the search in inputText (substring starting at last position)               
                        tkbeginpos = inputText.indexOf(tk, start_search_pos);
                        tkendpos = tkbeginpos+tk.length();

                        //Init sentence start pos
                        if(init_sstartpos) {
                                sstartpos = tkbeginpos;
                                init_sstartpos = false;
                        }
                        //Init paragraph start pos
                        if(init_pstartpos) {
                                pstartpos = tkbeginpos;
                                init_pstartpos = false;
                        }

                        // The next search starts at the end of the word just found.
                        start_search_pos = tkendpos;
                }
        }
}
