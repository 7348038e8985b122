// Stand-in for the app's backend, for tests and the start command; not the real server.
// Pdfs: renders lines of text into a small real PDF (one or more A4 pages) with PDFBox 3.
package stubserver;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.font.PDType1Font;
import org.apache.pdfbox.pdmodel.font.Standard14Fonts;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.List;

final class Pdfs {

    private Pdfs() {
    }

    /** Each inner list starts a new page; long lists continue on further pages. */
    static byte[] render(List<List<String>> pages) {
        PDType1Font font = new PDType1Font(Standard14Fonts.FontName.HELVETICA);
        try (PDDocument doc = new PDDocument(); ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            for (List<String> lines : pages) {
                int i = 0;
                do {
                    PDPage page = new PDPage(PDRectangle.A4);
                    doc.addPage(page);
                    try (PDPageContentStream text = new PDPageContentStream(doc, page)) {
                        text.beginText();
                        text.setFont(font, 11);
                        text.setLeading(15);
                        text.newLineAtOffset(50, 790);
                        for (int row = 0; row < 48 && i < lines.size(); row++, i++) {
                            text.showText(lines.get(i).replaceAll("[^\\x20-\\x7E]", "?"));
                            text.newLine();
                        }
                        text.endText();
                    }
                } while (i < lines.size());
            }
            doc.save(out);
            return out.toByteArray();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
