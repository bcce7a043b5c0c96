// Helper of the io native stand-ins: the records of a delimited text channel.
package org.ballerinalang.stdlib.io.nativeimpl;

import java.io.Closeable;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.csv.CSVFormat;
import org.apache.commons.csv.CSVPrinter;
import org.apache.commons.csv.CSVRecord;

/**
 * Records over a character channel. Format "csv" is comma-separated values with quoting, "tdf"
 * tab-separated values; "default" splits on the given record and field separators.
 */
final class TextRecords {

    private TextRecords() {
    }

    static CSVFormat csvFormat(String format) {
        if ("csv".equals(format)) {
            return CSVFormat.DEFAULT.builder().setRecordSeparator("\n").get();
        } else if ("tdf".equals(format)) {
            return CSVFormat.TDF.builder().setRecordSeparator("\n").get();
        }
        return null;
    }

    /** Reads one record at a time; {@link #next()} is null when none is left. */
    static final class In implements Closeable {
        private final Reader reader;
        private final String fs;
        private final String rs;
        private final CSVFormat csv;
        private Iterator<CSVRecord> csvRecords;
        private final StringBuilder buffer = new StringBuilder();
        private boolean ended;
        private List<String> peeked;

        In(Reader reader, String fs, String rs, String format) {
            this.reader = reader;
            this.fs = fs;
            this.rs = rs;
            this.csv = csvFormat(format);
        }

        boolean hasNext() throws IOException {
            if (peeked == null) {
                peeked = read();
            }
            return peeked != null;
        }

        List<String> next() throws IOException {
            hasNext();
            List<String> record = peeked;
            peeked = null;
            return record;
        }

        private List<String> read() throws IOException {
            if (csv != null) {
                if (csvRecords == null) {
                    csvRecords = csv.parse(reader).iterator();
                }
                try {
                    return csvRecords.hasNext() ? csvRecords.next().toList() : null;
                } catch (UncheckedIOException e) {
                    throw e.getCause();
                }
            }
            int end;
            while ((end = rs.isEmpty() ? -1 : buffer.indexOf(rs)) < 0 && !ended) {
                char[] chars = new char[8192];
                int read = reader.read(chars);
                if (read < 0) {
                    ended = true;
                } else {
                    buffer.append(chars, 0, read);
                }
            }
            if (end < 0) {
                if (buffer.length() == 0) {
                    return null;
                }
                end = buffer.length();
            }
            String record = buffer.substring(0, end);
            buffer.delete(0, Math.min(buffer.length(), end + rs.length()));
            return fs.isEmpty() ? List.of(record) : Arrays.asList(record.split(java.util.regex.Pattern.quote(fs), -1));
        }

        @Override
        public void close() throws IOException {
            reader.close();
        }
    }

    /** Writes records, each followed by the record separator. */
    static final class Out implements Closeable {
        private final Writer writer;
        private final String fs;
        private final String rs;
        private final CSVFormat csv;

        Out(Writer writer, String fs, String rs, String format) {
            this.writer = writer;
            this.fs = fs;
            this.rs = rs;
            this.csv = csvFormat(format);
        }

        void write(Object[] fields) throws IOException {
            if (csv != null) {
                csv.printRecord(writer, fields);
            } else {
                StringBuilder record = new StringBuilder();
                for (int i = 0; i < fields.length; i++) {
                    record.append(i == 0 ? "" : fs).append(fields[i]);
                }
                writer.write(record.append(rs).toString());
            }
            writer.flush();
        }

        @Override
        public void close() throws IOException {
            writer.close();
        }
    }
}
