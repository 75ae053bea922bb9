/*
 * Tests the notes screens: NoteTypes picks a kind, NotesItems lists that kind's notes, and NotePad
 * edits one note and saves it back. The tests cover editing and deleting, refusing an empty note,
 * saving while the server is stopped, and the shop's Notification list. text(id) reads a view
 * found by its id name.
 */
package com.ixtefen.localvape.viewnotes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.ListView;
import android.widget.TextView;

import com.ixtefen.localvape.Player;
import com.ixtefen.localvape.notepad.NotePad;
import com.ixtefen.localvape.notification.Notification;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** My notes (list, edit, delete) and the shop's notifications. */
@RunWith(RobolectricTestRunner.class)
public class NotesTest {

    private Player player;

    @Before
    public void start() throws Exception {
        player = new Player();
        player.app.getSharedPreferences("VapeBoss", Context.MODE_PRIVATE).edit().putString("userid", "2").commit();
    }

    @After
    public void stop() {
        player.stop();
    }

    private String text(String id) {
        // Casts to TextView, so the id must name a text view on the current screen.
        return ((TextView) player.find(id)).getText().toString();
    }

    @Test
    public void aNoteIsEditedAndDeleted() throws Exception {
        player.launch(NoteTypes.class).step("tap imagejuiceselection");
        assertEquals("Cloud Harbor", text("typetxtdet"));
        assertEquals("Blue Razz", text("typetxtval"));
        player.step("item listmyfavouriteitemss 0");
        assertTrue(player.activity() instanceof NotePad);
        assertEquals("Great at 3 mg, a bit sweet.", text("editnote"));
        // The "&" checks that the note comes back unchanged after saving and reopening.
        player.step("type editnote Smooth at 6 mg & cool").step("tap savebuttonnote");
        assertTrue(player.activity() instanceof NotesItems);
        player.step("item listmyfavouriteitemss 0");
        assertEquals("Smooth at 6 mg & cool", text("editnote"));

        // textedit turns on edit mode, atomdel asks to delete the row and deletebutton confirms;
        // the only juice note is then gone, so the empty dialog shows.
        player.step("back").step("tap textedit").step("tap atomdel").step("tap deletebutton");
        assertEquals("no result found", text("detailtext"));
        player.step("tap ok").step("back").step("tap imagemodselection");
        // The mods list is expected to still hold its 1 note.
        assertEquals(1, ((ListView) player.find("listmyfavouriteitemss")).getAdapter().getCount());
    }

    @Test
    public void anEmptyNoteIsRefused() throws Exception {
        player.launch(NoteTypes.class).step("tap imageatomselection");
        assertEquals("no result found", text("detailtext"));
        player.step("tap ok").step("back").step("tap imagejuiceselection").step("item listmyfavouriteitemss 0");
        // "type editnote" with no text leaves the field empty, and saving is refused with a dialog
        // while NotePad stays open.
        player.step("type editnote").step("tap savebuttonnote");
        assertEquals("Please add note.", text("detailtext"));
        assertTrue(player.activity() instanceof NotePad);
    }

    @Test
    public void aNoteThatCannotBeSentStaysOnItsScreen() throws Exception {
        player.launch(NoteTypes.class).step("tap imagejuiceselection").step("item listmyfavouriteitemss 0");
        // With the server stopped, saving fails: the screen and the typed text stay, and a toast
        // asks to try again.
        player.server.stop();
        player.step("type editnote Smooth at 6 mg").step("tap savebuttonnote");
        assertTrue(player.activity() instanceof NotePad);
        assertEquals("Smooth at 6 mg", text("editnote"));
        assertTrue(player.log.toString(), player.log.toString().contains("[toast] Note not saved. Please try again."));
    }

    @Test
    public void theShopsNotificationsAreListed() throws Exception {
        player.launch(Notification.class);
        ListView list = (ListView) player.find("listnotificationitemss");
        // Two notifications are expected for this shop.
        assertEquals(2, list.getAdapter().getCount());
        assertTrue(player.texts().contains("Coil building night on Friday at 7 pm."));
    }
}
