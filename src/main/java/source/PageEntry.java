package source;

public class PageEntry {
}
