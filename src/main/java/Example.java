/*
 * Prints each message framed by the markers args[0] and args[1] from standard input, stopping at
 * an empty result.
 */
import java.io.IOException;

class Example {
    public static void main(String[] args) throws IOException {
        ParseMessage parser = new ParseMessage();
        parser.in = System.in; parser.out = System.out;
        for(String msg; !(msg = parser.read(args[0], args[1])).isEmpty();)
            parser.write(msg + "\n");
    }
}
