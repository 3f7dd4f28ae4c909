// Substituto do servidor de recepção de candidaturas (stand-in for the reception server).
// Não faz parte do programa: serve apenas para experimentar o envio e a verificação de versão.
// Uso: java stubs/ServidorCandidaturas.java PORTA PASTA VERSAO
//   GET  /versao?versao=X  -> "OK" se X >= VERSAO, senão "NOVA <VERSAO>"
//   POST /candidatura      -> guarda o XML em PASTA/<n>.xml e responde "OK <n>" (400 "ERRO <motivo>" se mal formado)

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;

import javax.xml.parsers.SAXParserFactory;
import org.xml.sax.helpers.DefaultHandler;

public class ServidorCandidaturas {

    static File pasta;
    static String versao;

    public static void main(String[] args) throws Exception {
        if (args.length != 3) {
            System.err.println("Uso: java stubs/ServidorCandidaturas.java PORTA PASTA VERSAO");
            System.exit(2);
        }
        int porta = Integer.parseInt(args[0]);
        pasta = new File(args[1]);
        versao = args[2];
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), porta), 0);
        server.createContext("/", ServidorCandidaturas::tratar);
        server.start();
        System.out.println("Servidor de candidaturas em http://localhost:" + porta + "/ (pasta "
                + pasta.getAbsolutePath() + ", versão " + versao + ")");
    }

    static void tratar(HttpExchange ex) throws IOException {
        try {
            String metodo = ex.getRequestMethod();
            String caminho = ex.getRequestURI().getPath();
            if (metodo.equals("GET") && caminho.equals("/versao")) {
                String v = parametro(ex.getRequestURI().getRawQuery(), "versao");
                responder(ex, 200, comparar(v, versao) >= 0 ? "OK" : "NOVA " + versao);
            } else if (metodo.equals("POST") && caminho.equals("/candidatura")) {
                byte[] corpo = ex.getRequestBody().readAllBytes();
                try {
                    SAXParserFactory f = SAXParserFactory.newInstance();
                    f.setFeature("http://xml.org/sax/features/external-general-entities", false);
                    f.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
                    f.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
                    f.newSAXParser().parse(new ByteArrayInputStream(corpo), new DefaultHandler());
                } catch (Exception e) {
                    responder(ex, 400, "ERRO XML mal formado: " + String.valueOf(e.getMessage()).replaceAll("\\s+", " "));
                    return;
                }
                responder(ex, 200, "OK " + guardar(corpo));
            } else {
                responder(ex, 404, "ERRO não encontrado");
            }
        } finally {
            ex.close();
        }
    }

    /* Guarda o corpo em pasta/<n>.xml, n = 1 + o maior número já usado. */
    static synchronized int guardar(byte[] corpo) throws IOException {
        pasta.mkdirs();
        int n = 0;
        String[] nomes = pasta.list();
        if (nomes != null)
            for (String nome : nomes)
                if (nome.matches("\\d{1,9}\\.xml"))
                    n = Math.max(n, Integer.parseInt(nome.substring(0, nome.length() - 4)));
        n++;
        Files.write(new File(pasta, n + ".xml").toPath(), corpo, StandardOpenOption.CREATE_NEW);
        return n;
    }

    static String parametro(String query, String nome) {
        if (query == null) return "";
        for (String par : query.split("&")) {
            int i = par.indexOf('=');
            String k = i < 0 ? par : par.substring(0, i);
            if (URLDecoder.decode(k, StandardCharsets.UTF_8).equals(nome))
                return i < 0 ? "" : URLDecoder.decode(par.substring(i + 1), StandardCharsets.UTF_8);
        }
        return "";
    }

    /* Compara versões parte a parte (separadas por '.'); parte em falta ou não numérica vale 0. */
    static int comparar(String a, String b) {
        String[] pa = a.trim().split("\\."), pb = b.trim().split("\\.");
        for (int i = 0; i < Math.max(pa.length, pb.length); i++) {
            int c = Long.compare(numero(pa, i), numero(pb, i));
            if (c != 0) return c;
        }
        return 0;
    }

    static long numero(String[] partes, int i) {
        try {
            return i < partes.length ? Long.parseLong(partes[i].trim()) : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static void responder(HttpExchange ex, int codigo, String texto) throws IOException {
        byte[] b = texto.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "text/plain; charset=UTF-8");
        ex.sendResponseHeaders(codigo, b.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(b);
        }
    }
}
