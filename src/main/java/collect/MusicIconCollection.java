package collect;

/**
 * The icons of the collected songs, in the order of CollectManager's songs.
 */
public class MusicIconCollection extends BaseCollection<Integer> {

    public MusicIconCollection() {
        // Positions match CollectManager's songs only while both lists are changed together.
        super("music_icon", Integer.class);
    }
}
