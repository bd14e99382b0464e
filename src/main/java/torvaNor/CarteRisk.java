package torvaNor;

import java.awt.Color;
import java.util.ArrayList;

import javax.swing.JOptionPane;

/**
 * Cette classe permet d'afficher une carte du jeu RISK avec des positions coloriees  
 *
 */
public class CarteRisk {
	// la classe vue sur le monde
	private FVisuMonde fvm;
	// titre de la fenetre qui affichera le monde
	private String titre;
	
	/**
	 * construction d'une carte
	 */
	public CarteRisk() {
		this.fvm = new FVisuMonde();
		this.titre = "Carte Risk";
	}
	
	/**
	 * modification de la donnee associee a un pays du monde
	 * @param nom : le nom du pays
	 * @param valeur : la valeur voulue
	 */
	public void majValeur(String nom, String valeur) {
		// A name not returned by tousLesNoms() is silently ignored.
		this.fvm.majValeur(nom, valeur);
	}
	
	/**
	 * modification de la couleur associee a un pays du monde
	 * @param nom : le nom du pays
	 * @param couleur : la nouvelle couleur voulue
	 */
	public void majCouleur(String nom, Color couleur) {
		this.fvm.majCouleur(nom, couleur);
	}
	
	/**
	 * recuperation des noms de tous les pays difinis
	 * @return la liste des noms des pays
	 */
	public ArrayList<String> tousLesNoms() {
		return this.fvm.tousLesNoms();
	}

	/**
	 * modification du titre de la fenetre d'affichage de la carte
	 * @param titre : le titre voulu
	 */
	public void setTitre(String titre) {
		this.titre = titre;
	}
	
	/**
	 * affichage de la carte du monde
	 */
	public void affiche() {
		// Modal: blocks the caller until the window is closed. The same panel is reused, so
		// values, colours and a new title set before the next call all show then.
		JOptionPane.showMessageDialog(null, this.fvm,
				this.titre,JOptionPane.PLAIN_MESSAGE,null);
	}

}
