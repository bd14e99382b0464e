/*
 * Tests the map through its public calls and reads the result in pixels. The private affiche
 * helper runs affiche on its own thread, finds the dialog it shows, and paints its FVisuMonde into
 * a 660 by 360 image. It then closes the dialog so the caller can return. Each test builds a fresh
 * CarteRisk, sets colours, values or the title, and checks names, title, modality, blocking or
 * pixel colours at FVisuMonde coordinates.
 */
package torvaNor;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;
import java.awt.Window;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

/**
 * tests de la carte telle qu'un appelant s'en sert : les coordonnees lues viennent de FVisuMonde
 */
class CarteRiskTest {

	// ce que montre un appel a affiche()
	private record Vue(String titre, boolean modal, boolean bloque, BufferedImage image) {}

	/**
	 * appelle affiche() sur un thread a part, peint la carte du dialogue montre puis le ferme
	 * @param carte : la carte a afficher
	 * @return le titre, la modalite, le blocage de l'appelant jusqu'a la fermeture et l'image peinte
	 */
	private static Vue affiche(CarteRisk carte) throws Exception {
		// The daemon flag keeps a caller still stuck in affiche from holding the JVM open after
		// the tests.
		Thread appelant = new Thread(carte::affiche);
		appelant.setDaemon(true);
		appelant.start();
		JDialog dialogue = null;
		// Polls every 50 ms for at most 200 rounds, about 10 seconds, and keeps the last showing
		// JDialog found in a round.
		for (int i = 0; i < 200 && dialogue == null; i++) {
			Thread.sleep(50);
			for (Window w : Window.getWindows()) {
				if (w instanceof JDialog d && d.isShowing()) {
					dialogue = d;
				}
			}
		}
		assertNotNull(dialogue, "aucun dialogue montre");
		JDialog montre = dialogue;
		// The dialog's first content component is taken as a JOptionPane whose message is the
		// FVisuMonde that draws the map.
		FVisuMonde fvm = (FVisuMonde) ((JOptionPane) montre.getContentPane().getComponent(0)).getMessage();
		BufferedImage image = new BufferedImage(660, 360, BufferedImage.TYPE_INT_RGB);
		SwingUtilities.invokeAndWait(() -> fvm.paint(image.getGraphics()));
		// Read before dispose, so bloque is true only when the caller was still inside affiche
		// while the dialog was open and had returned within 5 seconds of closing it.
		boolean ouvertBloque = appelant.isAlive();
		SwingUtilities.invokeAndWait(montre::dispose);
		appelant.join(5000);
		return new Vue(montre.getTitle(), montre.isModal(), ouvertBloque && !appelant.isAlive(), image);
	}

	@Test
	void tousLesNomsDonneLesClesDes42Pays() {
		CarteRisk carte = new CarteRisk();
		ArrayList<String> noms = carte.tousLesNoms();
		assertEquals(42, noms.size());
		assertEquals(42, new HashSet<>(noms).size());
		assertTrue(noms.containsAll(List.of("Kamchatka", "EuropeO", "NouvelleG", "Quebec")));
		assertFalse(noms.contains("Kam") || noms.contains("EuroO") || noms.contains("NouvG"));
		// Clearing the returned list must not change the next call, so the caller must not get the
		// list the map itself keeps.
		noms.clear();
		assertEquals(42, carte.tousLesNoms().size());
	}

	@Test
	void majCouleurColorieLeRectangleEtIgnoreUnNomInconnu() throws Exception {
		CarteRisk carte = new CarteRisk();
		carte.majCouleur("Quebec", Color.green);
		assertDoesNotThrow(() -> carte.majCouleur("Atlantide", Color.red));
		BufferedImage image = affiche(carte).image();
		// Quebec : 180,80,40,80 ; Groenland : 160,40,80,40
		assertEquals(Color.green.getRGB(), image.getRGB(200, 150));
		// Point 200,75 lies in Groenland, which was never coloured and so keeps the default pink.
		assertEquals(Color.pink.getRGB(), image.getRGB(200, 75));
		// A scan of every pixel for red shows that the unknown name left no trace.
		for (int x = 0; x < 660; x++) {
			for (int y = 0; y < 360; y++) {
				assertNotEquals(Color.red.getRGB(), image.getRGB(x, y));
			}
		}
	}

	@Test
	void majValeurEcritLaValeurSousLeNomEnBlancSurBleuOuNoir() throws Exception {
		CarteRisk carte = new CarteRisk();
		carte.majCouleur("Quebec", Color.blue);
		carte.majValeur("Quebec", "5");
		carte.majCouleur("Alaska", Color.black);
		carte.majValeur("Alaska", "7");
		// A new Color with the same RGB as black must also give white text.
		carte.majCouleur("Kamchatka", new Color(0, 0, 0));
		carte.majValeur("Kamchatka", "12");
		// Bresil gets a value but no colour, so its text is expected black on pink.
		carte.majValeur("Bresil", "3");
		BufferedImage image = affiche(carte).image();
		// x, y du pays (FVisuMonde), couleur du texte attendue, couleur du fond, valeur donnee
		Object[][] cas = {
				{180, 80, Color.white, Color.blue, true},
				{20, 40, Color.white, Color.black, true},
				{600, 60, Color.white, Color.black, true},
				{120, 260, Color.black, Color.pink, true},
				{160, 40, Color.black, Color.pink, false}};
		for (Object[] c : cas) {
			int x = (int) c[0], y = (int) c[1];
			int nom = 0, valeur = 0;
			// Scans inside a 2 pixel margin: text-coloured pixels down to y+15 count as the name,
			// lower ones as the value, and any other pixel must be the background.
			for (int i = x + 2; i < x + 38; i++) {
				for (int j = y + 2; j < y + 36; j++) {
					if (image.getRGB(i, j) == ((Color) c[2]).getRGB()) {
						if (j <= y + 15) {
							nom++;
						} else {
							valeur++;
						}
					} else {
						assertEquals(((Color) c[3]).getRGB(), image.getRGB(i, j), "pays en " + x + "," + y);
					}
				}
			}
			assertTrue(nom > 0, "nom absent en " + x + "," + y);
			// Groenland, given no value, must have no text pixel below the name.
			assertEquals(c[4], valeur > 0, "valeur en " + x + "," + y);
		}
	}

	@Test
	void afficheOuvreUnDialogueModalTitreQuiBloqueLAppelant() throws Exception {
		CarteRisk carte = new CarteRisk();
		Vue premiere = affiche(carte);
		assertEquals("Carte Risk", premiere.titre());
		assertTrue(premiere.modal());
		assertTrue(premiere.bloque());
		// connecteur de 330,50 a 380,50, epais de 2 pixels
		assertEquals(Color.black.getRGB(), premiere.image().getRGB(355, 50));
		assertEquals(Color.black.getRGB(), premiere.image().getRGB(355, 51));
		assertEquals(Color.pink.getRGB(), premiere.image().getRGB(200, 150));

		// The same map, shown a second time, must show the new title and colour.
		carte.setTitre("Tour 2");
		carte.majCouleur("Quebec", Color.orange);
		Vue seconde = affiche(carte);
		assertEquals("Tour 2", seconde.titre());
		assertEquals(Color.orange.getRGB(), seconde.image().getRGB(200, 150));
	}
}
