import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

class ParseMessage {
    InputStream in; OutputStream out;
    byte[] buffer = new byte[1024*16];
    static final int BUFFSIZE = 1024*16;
    void write(String msg) throws IOException {
        // Encodes with the platform default charset, as read does for its markers.
        out.write(msg.getBytes());
    }
    String read(String startStr, String endStr) throws IOException {
        byte[] start = startStr.getBytes(), end=endStr.getBytes();
        byte b;
        for(int startIndex=0, endIndex=0, count=0;;) {
            if(startIndex < start.length &&
                               (b=(byte)in.read()) != -1) { // 查找起始标记
                // A mismatched byte that equals the marker's first byte restarts matching at 1;
                // e.g. marker "<a" on input "<<a" goes 1, 1, then 2.
                startIndex = b == start[startIndex]? startIndex+1 : b == start[0]? 1 : 0;
            } else if(endIndex < end.length && count < BUFFSIZE &&
                              (b=(byte)in.read()) != -1) { // 读取数据直到到达结尾标记
                // The shared buffer is overwritten by each call, so earlier results survive only
                // in the strings already returned.
                buffer[count++] = b;
                endIndex = b == end[endIndex]? endIndex+1 : 0;
                if(endIndex == 0 && b == end[0]) endIndex = 1;
            } else return new String(buffer, 0, (endIndex==end.length)? count-end.length : count);//返回不含尾标记的读取内容
        }
    }
}
